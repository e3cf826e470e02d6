/*
 * Shows a fixed list of doctor entries in a RecyclerView through a single cell type.
 * DoctorListAdapter gives CellAdapter the item count and items, and passes it one DoctorDelegate.
 * The delegate creates a DoctorViewHolder for each row, has it fill its views from a DoctorItem,
 * and sets click listeners on the row, the call chip, the appointment chip and the favourite icon.
 * DoctorViewHolder.bind combines the item's fields with stored user presence and FCM status from
 * ErrorMessageParser to choose the call chip's label and colour, and a last check on the item's
 * modes decides whether the chip shows. The delegate also sends favourite updates on an IO thread
 * and can show an error dialog.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.CellAdapter
import com.daltetix.opd.ui.recycler.CellType
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The list is fixed at construction, and CellAdapter receives an array holding only one delegate,
 * so every position uses the same cell type.
 */
class DoctorListAdapter(
    private val doctorList: List<DoctorItem>,
    listener: ItemActionListener?,
    private val oyeHelpService: OyeHelpService,
    context: Context?
) : CellAdapter(
    arrayOf(
        DoctorDelegate(
            oyeHelpService,
            context
        )
    ),
    listener
) {

    /**
     * A null context makes construction throw here, even though the delegate is given the same
     * nullable value.
     */
    private val context: Context = context!!

    override fun getItemCount(): Int = doctorList.size

    override fun getItem(position: Int): Identifiable = doctorList[position]

    class DoctorDelegate(
        private val oyeHelpService: OyeHelpService,
        val context: Context?
    ) : CellType<Identifiable>() {

        /**
         * The layout resource id serves as the view type, and createViewHolder passes it to
         * parent.viewOf.
         */
        override val viewType = R.layout.doctor_list_item
        /**
         * Only DoctorItem rows are claimed by this delegate.
         */
        override fun matches(item: Identifiable) = item is DoctorItem

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return DoctorViewHolder(
                parent.viewOf(
                    viewType
                )
            )
        }

        override fun bindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: Identifiable,
            listener: ItemActionListener?
        ) {
            // If the holder or the item has an unexpected type, binding stops and the row is left
            // as it was.
            val viewHolder = holder as? DoctorViewHolder ?: return
            val doctorItem = item as? DoctorItem ?: return
            viewHolder.bind(doctorItem, oyeHelpService)
            viewHolder.view.setOnClickListener(ProfileClickListener(item, listener))
            viewHolder.tvVideoCall.setOnClickListener(PatientProfileClickListener(this, item, listener))
            viewHolder.tvAppointment.setOnClickListener(BookAppointmentClickListener(this, item, viewHolder))
            when {
                // isFavourite must be non-null, or binding throws; true shows the orange heart.
                doctorItem.isFavourite!! -> {
                    viewHolder.favourite.setImageResource(R.drawable.ic_heart_orange)
                }
                else -> viewHolder.favourite.setImageResource(R.drawable.ic_heart)
            }

            viewHolder.favourite.setOnClickListener(FavoriteToggleClickListener(this, item, viewHolder))

        }

        /**
         * The dialog text is set before the dialog is shown, and the OK chip is wired afterwards
         * with the created dialog, which is null when context is null.
         */
        fun showErrorDialog(s: String?) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dialog_profile_error, null)

            val errorDialog =
                if (context != null) AlertDialog.Builder(context) else null
            errorDialog?.setTitle(null as CharSequence?)
            errorDialog?.setView(dialogView)
            val errorText = dialogView.findViewById<TextView>(OpdViewIds.errorText)
            errorText.text = s
            val alertDialog = errorDialog?.create()
            alertDialog?.show()

            val okButton = dialogView.findViewById<Chip>(OpdViewIds.okButton)
            okButton.setOnClickListener(DismissDialogClickListener(alertDialog))
        }

        fun markFavourite(
            doctors: MarkUnMarkFavDoctors,
            s: String
        ) {
            // The request runs on the IO scheduler, and ErrorObserver, built with this delegate,
            // gets the result on the main thread; the string parameter is not read.
            oyeHelpService.markUnMarkFavDoctors(doctors)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorObserver(this))
        }

    }

    class DoctorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        lateinit var tvPatientName: TextView
        lateinit var tvSpecialization: TextView
        lateinit var tvDegree: TextView
        lateinit var tvRegistrationNo: TextView
        lateinit var tvaddress: TextView
        lateinit var tvVideoCall: Chip
        lateinit var videoCallCharge: TextView

        lateinit var appointmentCharge: TextView

        lateinit var profilePic: ImageView

        lateinit var tvAppointment: Chip

        lateinit var favourite: ImageView


        lateinit var oyeHelpService: OyeHelpService

        /**
         * Every call looks up all views again and rebinds every field, so a recycled holder picks
         * up the new item's values.
         */
        fun bind(item: DoctorItem, oyeHelpService: OyeHelpService) {
            tvPatientName = view.findViewById(R.id.tv_doctor_name)
            tvSpecialization = view.findViewById(R.id.tv_specialization)
            tvDegree = view.findViewById(R.id.tv_degree)
            tvRegistrationNo = view.findViewById(R.id.tv_registration_no)
            tvaddress = view.findViewById(R.id.tv_address)
            tvVideoCall = view.findViewById(R.id.call)
            videoCallCharge = view.findViewById(R.id.callCharges)
            appointmentCharge = view.findViewById(R.id.appointmentCharges)
            profilePic = view.findViewById(R.id.imageView5)
            tvAppointment = view.findViewById(R.id.appointment)
            favourite = view.findViewById(R.id.favouriteImageView)

            tvPatientName.text = "${item.user?.firstName} ${item.user?.last_name}"
            // This throws if modes is present but isVideoAvailable is null; the visibility set
            // here is replaced by the status check and the final modes check below.
            if (item.modes != null && item.modes?.isVideoAvailable!!) {
                tvVideoCall.visibility = View.VISIBLE
            } else {
                tvVideoCall.visibility = View.GONE
            }

            // Without stored presence lists the doctor is treated as online
            val usersStatus = ErrorMessageParser<Any>().getUsersStatus(view.context)
            // The logged count is null when no stored presence lists exist.
            Log.d("🦀DoctorViewHolder", "allusers${usersStatus?.allUsers?.size}")
            val allUsers = usersStatus?.allUsers
            val busyUsers = usersStatus?.busyUsers
            // allUsers must be non-null whenever usersStatus is, and ids are compared as strings,
            // so an id of 42 matches the entry "42".
            val isOnline = if (usersStatus != null) allUsers!!.contains(item.user?.id.toString()) else true
            // With no busy list the doctor counts as not on a call.
            val isOnCall = busyUsers?.contains(item.user?.id?.toString()) ?: false
            var fireBaseReg = item.user?.isFcmRegistered ?: false
            // A stored FCM status replaces the user's own flag only when its id equals the user's
            // id.
            ErrorMessageParser<Any>().getFcmStatus(view.context, item.user?.id)?.let { mvp->
                item.user?.id?.let {
                    if(mvp.id == it){
                        fireBaseReg = mvp.isFcmRegistered
                    }
                }
            }


            val callcharges = item.modes?.videoCharge

            // In both branches the charge view stays visible; a null or zero charge, for example
            // videoCharge 0, shows empty text.
            if (callcharges != null && callcharges > 0) {
                videoCallCharge.visibility = View.VISIBLE
                videoCallCharge.text = Html.fromHtml("₹ ${item.modes?.videoCharge}")
            } else {
                videoCallCharge.text = ""
                videoCallCharge.visibility = View.VISIBLE
            }

            val appointmentcharges = item.modes?.physicalCharge
            if (appointmentcharges != null && appointmentcharges > 0) {
                appointmentCharge.visibility = View.VISIBLE
                appointmentCharge.text = Html.fromHtml("₹ ${item.modes?.physicalCharge}")
            } else {
                appointmentCharge.text = ""
                appointmentCharge.visibility = View.VISIBLE

            }

            // A video call is offered only to an online, reachable doctor who is not busy
            if (item.user?.availability == Constants.onlineStatus && (fireBaseReg || isOnline) && !isOnCall) {
                // For example, availability equal to Constants.onlineStatus, no FCM registration,
                // presence in allUsers and absence from busyUsers gives the green "VIDEO CALL"
                // chip; a busy doctor gets the orange "NOTIFY ME" chip.
                tvVideoCall.setChipIconTintResource(R.color.video_green)
                tvVideoCall.setChipIconVisible(true)
                tvVideoCall.text = "VIDEO CALL"
                tvVideoCall.visibility = View.VISIBLE
            } else {
                tvVideoCall.setChipIconTintResource(R.color.video_orange)
                tvVideoCall.setChipIconVisible(true)
                tvVideoCall.text = "NOTIFY ME"
                tvVideoCall.visibility = View.VISIBLE

            }

            // Names are joined with a trailing ", " that is then removed, so specializations A and
            // B become "A, B", and an empty list gives "".
            val builder = StringBuilder()
            item.specialization.forEach {
                builder.append(it.name)
                builder.append(", ")
            }
            if (builder.endsWith(", ")) {
                val index = builder.lastIndexOf(", ")
                if (index != -1) {
                    builder.delete(index, index + 2)
                }
            }

            var specHospital: String = builder.toString()
            // The hospital line is added only when both name and city are non-null; "A, B" with
            // hospital H in city C becomes "A, B\nH, C".
            item.hospital?.let { hospital ->
                hospital.name?.let { name ->
                    hospital.city?.let { city ->
                        specHospital = "$builder\n$name, $city"
                    }
                }
            }
            tvSpecialization.text = specHospital

            tvDegree.text = item.user?.degree

            // Registration text is cleared first so a recycled row does not keep an old number;
            // only the part before the first comma is shown, so "R1,R2" gives "Reg. No: R1".
            tvRegistrationNo.text = ""
            item.user?.rcNumber?.let {
                val delimeter = ","
                val list = it.split(delimeter)
                tvRegistrationNo.text = "Reg. No: ${list[0]}"
            }

            // Present parts are joined in order, with a comma after address and locality, so
            // address X, no locality and city Z give "X,Z".
            var address: String? = null
            if (item.user?.address != null) {
                address = "${item.user?.address},"
            }
            if (item.user?.locality != null) {
                address = (address ?: "") + "${item.user?.locality},"
            }
            if (item.user?.city != null) {
                address = (address ?: "") + item.user?.city
            }
            if (address != null) {
                tvaddress.text = address
            }


            // The service is stored on the holder on every bind.
            this.oyeHelpService = oyeHelpService

            // Both paths use the profile drawable on error and crop the image to a circle.
            if (item.profileImageURL != null) {
                Glide.with(view).load(item.profileImageURL)
                    .error(R.drawable.profile)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(profilePic)
            } else {
                Glide.with(view)
                    .load(R.drawable.ic_male_doctor).error(R.drawable.profile)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(profilePic)
            }

            // This block runs last, so it decides the final visibility of the call chip and its
            // charge. Without modes, both are hidden, and notifyMe must be non-null on the else
            // path.
            if ((item.modes != null && item.modes?.isAppointmentOnly!!) || item.modes?.isVideoAvailable != true) {
                // Appointment-only doctors, or those without video, lose the call chip and charge
                // whatever status was set above.
                tvVideoCall.visibility = View.GONE
                videoCallCharge.visibility = View.GONE
            } else {
                // A doctor with notify-me set also hides the chip and charge.
                if (item.isNotifyMe!!) {
                    tvVideoCall.visibility = View.GONE
                    videoCallCharge.visibility = View.GONE
                } else {
                    tvVideoCall.visibility = View.VISIBLE
                    videoCallCharge.visibility = View.VISIBLE
                }

            }

        }

    }
}
