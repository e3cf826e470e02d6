/*
 * Shows a doctor's education and registration details in read-only text fields. onCreateView
 * inflates the data-binding layout. onActivityCreated then gets DoctorEducationViewModel from the
 * injected factory, attaches a DoctorEducationObserver and asks the view model to load. The
 * observer calls bindEducation with the result, which joins list values into comma-separated text
 * and fills each field. viewModelFactory must be injected before onActivityCreated runs, because
 * the view model is built from it there.
 */
package com.daltetix.opd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.databinding.DoctorEducationFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

class DoctorEducationFragment : Fragment(), FragmentCallbacks {

    companion object {
        fun newInstance() = DoctorEducationFragment()
    }

    /**
     * Assigned in onCreateView and read by bindEducation, so it can only be used once the view has
     * been inflated.
     */
    var binding by autoCleared<DoctorEducationFragmentBinding>()

    private lateinit var viewModel: DoctorEducationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.doctor_education_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DoctorEducationViewModel::class.java)
        // Because the observer is tied to viewLifecycleOwner, LiveData stops delivering results
        // once the fragment's view is destroyed, so bindEducation never runs without a view.
        viewModel.educationLiveData
            .observe(viewLifecycleOwner, DoctorEducationObserver(this))
        viewModel.loadEducation()
    }

    internal fun bindEducation(education: DoctorAccountEducation?) {
        // All fields are display-only
        binding.collegeName.keyListener = null
        binding.degreeName.keyListener = null
        binding.regNo.keyListener = null
        binding.speciality.keyListener = null
        binding.passingYear.keyListener = null
        binding.etExpYears.keyListener = null
        binding.etExpMonths.keyListener = null
        binding.etSkills.keyListener = null
        binding.etValidUpto.keyListener = null
        binding.etRcDes.keyListener = null
        val specializations = education?.specializations
        // Names are joined with a comma and no space, and no comma is added after the last one:
        // "Cardiology" and "Neurology" give "Cardiology,Neurology". A null or empty list leaves
        // the builder empty, so the field gets an empty string.
        val specialesb = StringBuilder()
        specializations?.forEachIndexed { index, specialization ->
            specialesb.append(specialization?.name)
            if (index < specializations.size - 1) {
                specialesb.append(",")
            }
        }
        val skills = education?.specializationSkills
        val specialeskillsb = StringBuilder()
        // Skills are joined the same way as specializations, from each entry's specializationSkill
        // value.
        skills?.forEachIndexed { index, skill ->
            specialeskillsb.append(skill?.specializationSkill)
            if (index < skills.size - 1) {
                specialeskillsb.append(",")
            }
        }
        binding.collegeName.setText(education?.college?.collegeName)
        binding.degreeName.setText(education?.college?.degreeName)
        binding.regNo.setText(education?.registration?.medicalRegNo)
        binding.speciality.setText(specialesb.toString())
        // Numeric values are turned into text with toString, and only when the college and year
        // are both present.
        binding.passingYear.setText(education?.college?.passingYear?.toString())
        binding.etExpYears.setText(education?.registration?.experienceInYears?.toString())
        binding.etExpMonths.setText(education?.registration?.experienceInMonths?.toString())
        binding.etSkills.setText(specialeskillsb.toString())
        binding.etValidUpto.setText(education?.registration?.rcValidUpto)
        binding.etRcDes.setText(education?.registration?.rcDescription)
    }

}
