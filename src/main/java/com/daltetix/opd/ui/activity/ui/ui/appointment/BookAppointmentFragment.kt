/*
 * Lets a user request an appointment with a doctor whose id comes from the host activity's intent.
 * onCreateView inflates the form, fills the availability dropdown from a string array, and wires
 * up the date field and the create button. onActivityCreated then obtains AppointmentViewModel
 * from the injected factory, observes symptoms and slots, and starts a symptom search. On submit,
 * the form is validated field by field, packed into an AppointmentReq and passed to the view
 * model, whose appointment LiveData reports the outcome.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.app.Application
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.databinding.BookAppointmentFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import java.util.Calendar
import javax.inject.Inject

class BookAppointmentFragment : Fragment(), FragmentCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var application: Application

    /**
     * Assigned only in onActivityCreated, which runs after onCreateView. submitAppointment relies
     * on it already being set when the create button is pressed.
     */
    internal lateinit var viewModel: AppointmentViewModel

    var binding: BookAppointmentFragmentBinding by autoCleared()

    companion object {}


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<BookAppointmentFragmentBinding>(
                inflater, R.layout.book_appointment_fragment, container, false
        )
        binding = dataBinding

        binding.timeSpinner.onItemSelectedListener = NoOpItemSelectedListener
        // Spinner Drop down elements
        val durationType = resources.getStringArray(R.array.availabilty_type)

        // Each availability label becomes an IdName with id 0, so entries differ only by name and
        // keep the order of the string array.
        val docList: MutableList<IdName> = mutableListOf()
        for (i in durationType.indices) {
            docList.add(IdName(0, durationType[i]))
        }

        binding.availabilitySpinner.setItems(docList)

        binding.availabilitySpinner.onItemSelectedListener = NoOpSelectionListener.instance

        binding.etDate.setOnClickListener { showDatePicker() }

        binding.createButton.setOnClickListener { submitAppointment() }
        return binding.root
    }

    internal fun showDatePicker() {
        val c = Calendar.getInstance()
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        var mDay = c.get(Calendar.DAY_OF_MONTH)

        // No dialog is shown when the fragment is not attached to an activity. The picker opens on
        // today's date, and the same date values are also handed to the set listener along with
        // this fragment.
        val datePickerDialog =
                activity?.let { it1 ->
                    DatePickerDialog(
                            it1,
                            SlotDateSetListener(this, mYear, mMonth, mDay),
                            mYear,
                            mMonth,
                            mDay
                    )
                }
        // Putting the minimum one second in the past keeps today selectable while blocking all
        // earlier dates.
        datePickerDialog?.datePicker?.minDate = System.currentTimeMillis() - 1000
        datePickerDialog?.show()
    }

    internal fun submitAppointment() {
        // Fields are checked in the order date, time, availability, symptoms, UHID, and the method
        // returns at the first empty one, clearing errors only on the fields that passed. For
        // example, with a date but no time, the time field shows the error and the later fields
        // are not checked, so any error they showed before stays visible.
        if (binding.etDate.text.isNullOrEmpty()) {
            binding.textInputLayout4.isErrorEnabled = true
            binding.etDate.error = "This field should not be empty"
            return
        } else {
            binding.textInputLayout4.isErrorEnabled = false
            binding.etDate.error = null
        }

        if (binding.timeSpinner.text.isNullOrEmpty()) {
            binding.textInputLayout1.isErrorEnabled = true
            binding.timeSpinner.error = "This field should not be empty"
            return
        } else {
            binding.textInputLayout1.isErrorEnabled = false
            binding.timeSpinner.error = null
        }

        if (binding.availabilitySpinner.text.isNullOrEmpty()) {
            binding.textInputLayout2.isErrorEnabled = true
            binding.availabilitySpinner.error = "This field should not be empty"
            return
        } else {
            binding.textInputLayout2.isErrorEnabled = false
            binding.availabilitySpinner.error = null
        }

        if (binding.etSymptoms.text.isNullOrEmpty()) {
            binding.textInputLayout5.isErrorEnabled = true
            binding.etSymptoms.error = "This field should not be empty"
            return
        } else {
            binding.textInputLayout5.isErrorEnabled = false
            binding.etSymptoms.error = null
        }

        if (binding.etUhid.text.isNullOrEmpty()) {
            binding.uhidLayout.isErrorEnabled = true
            binding.etUhid.error = "This field should not be empty"
            return
        } else {
            binding.uhidLayout.isErrorEnabled = false
            binding.etUhid.error = null
        }


        // A missing doc_id extra yields 0. A null activity or intent throws here because of the
        // force unwrap.
        val docId = activity?.intent?.getIntExtra("doc_id", 0)!!

        val appointmentReq = AppointmentReq(
                docId = docId,
                appointmentDate = "${binding.etDate.text}",
                appointmentTime = "${binding.timeSpinner.text}",
                tool = "${binding.availabilitySpinner.text}",
                symptoms = "${binding.etSymptoms.text}",
                uhid = "${binding.etUhid.text}"
        )


        // Registering the observer only when none exists avoids adding another one on each button
        // press. It is bound to the view lifecycle, so it is removed when the view is destroyed.
        if (!viewModel.appointment.hasObservers()) {
            viewModel.appointment.observe(
                    viewLifecycleOwner,
                    AppointmentStatusObserver(this)
            )
        }

        viewModel.bookAppointment(appointmentReq)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppointmentViewModel::class.java)
        viewModel.symptoms.observe(viewLifecycleOwner, BookAppointmentSymptomObserver)
        viewModel.slots.observe(viewLifecycleOwner, SymptomListObserver(this))

        // The search is started only after both observers above have been registered.
        viewModel.searchSymptoms()
    }

}
