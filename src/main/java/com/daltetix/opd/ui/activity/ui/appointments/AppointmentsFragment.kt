/*
 * Fragment that shows appointments in a list, with an empty-state layout and a filter menu action.
 * Choosing the filter item opens the filter screen with request code 1002. The result comes back
 * through onActivityResult, which reads the chosen date, status and specialty from a parcelled
 * sparse array and builds a filter request from them. The view model factory must be assigned
 * before onCreateView runs, because the view model is fetched there.
 */
package com.daltetix.opd.ui.activity.ui.appointments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FilterAppointmentReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsViewModel
import java.util.Calendar

class AppointmentsFragment : Fragment(),FragmentCallbacks {


    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var oyeHelpService: OyeHelpService

    private lateinit var viewModel: MyAppointmentsViewModel

    lateinit var noDataLayout: ConstraintLayout

    lateinit var appointmentList: RecyclerView
    lateinit var adapter : AppExecutors

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's menu items, including the filter action, are not
        // routed to onOptionsItemSelected.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MyAppointmentsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        appointmentList = root.findViewById(R.id.rvAppointment)
        noDataLayout= root.findViewById(R.id.noDataLayout)

        setupViews()

        // Calendar.MONTH is zero-based, hence the +1. Fields are not padded, so a month index of 2
        // becomes "3" in year/month/day order. The end date is the same day and month one year
        // later.
        var fromDate = "${Calendar.getInstance().get(Calendar.YEAR)}/${Calendar.getInstance().get(Calendar.MONTH)+1}/${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
        var toDate = "${Calendar.getInstance().get(Calendar.YEAR)+1}/${Calendar.getInstance().get(Calendar.MONTH)+1}/${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"

        // The filter fields hold the literal text "null" rather than a Kotlin null, with page 1
        // and at most 100 entries.
        var filterAppointmentReq = FilterAppointmentReq("null","null",status = "null", page = 1, limit = 100)

        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The code 1002 matches the one used when the filter screen is launched from the menu.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {

                if(data != null && data.hasExtra("applied_filters")) {

                    // The bundle must carry the sparse array under this key; the !! below throws
                    // if the array is absent.
                    val appliedFilter =
                        data.getBundleExtra("applied_filters")
                            .getSparseParcelableArray<IdName>("applied_filters_key")

                    // Keys 5, 7 and 6 select the date, status and specialty entries; a missing key
                    // yields null.
                    val appliedFilterDate = appliedFilter!![5]
                    val myAppointmentStatus = appliedFilter[7]
                    val appliedFilterSpecialty = appliedFilter[6]

                    // A request is built only when all three names are non-null; otherwise the
                    // result is null. Arguments are passed in date, status, specialty order.
                    var filterAppointmentReq = myAppointmentStatus?.name?.let {
                        appliedFilterDate?.name?.let { it1 ->
                            appliedFilterSpecialty?.name?.let { it2 ->
                                FilterAppointmentReq(
                                    it1,it, it2
                                )
                            }
                        }
                    }

                }
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) {

            val intent=  Intent(activity, FilterActivity::class.java)
            intent.putExtra ("filterType","FILTER_TYPE_APPOINTMENT")
            // The result arrives in onActivityResult under the same request code.
            startActivityForResult(intent,1002)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews(){
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Created when the fragment is constructed, before any view exists.
     */
    private val dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
}
