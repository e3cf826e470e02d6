/*
 * Shows a list of favourite doctors in a RecyclerView through CellAdapter, with
 * FavouriteDoctorDelegate as its only cell type. The delegate creates a DoctorViewHolder per row.
 * On each bind, the holder fills its views from a DoctorItem, and the delegate then attaches click
 * listeners to the row, the video chip, the appointment chip and the heart. Whether a doctor can
 * be video-called is decided from the item together with the socket user list and FCM status that
 * ErrorMessageParser keeps in the preferences. markFavourite sends a mark/unmark request off the
 * main thread and hands its result to FavRefreshObserver, and showError puts a message in a
 * dialog.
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
import com.bumptech.glide.request.RequestOptions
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

class FavouriteDoctorListAdapter(doctorList: List<DoctorItem>, listener: ItemActionListener?, private val oyeHelpService: OyeHelpService, context: Context?) :
    CellAdapter(
        arrayOf<CellType<Identifiable>>(
            FavouriteDoctorDelegate(oyeHelpService, context)
        ), listener
    ) {
    private var doctors: List<DoctorItem> = doctorList
    /**
     * Throws NullPointerException when context is null, after the superclass has already given the
     * nullable value to the delegate.
     */
    private val context: Context = context!!


    override fun getItemCount(): Int {
        return doctors.size
    }

    /**
     * Positions run from 0 up to doctors.size - 1, and any other position throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Identifiable {
        return doctors[position]
    }


    /**
     * Every view field is looked up again on each bind rather than once. A field read before the
     * first bind throws UninitializedPropertyAccessException, which is why the delegate reads
     * tvVideoCall, tvAppointment and favourite only after calling bind.
     */
    class DoctorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        lateinit var tvPatientName: TextView
        lateinit var tvSpecialization: TextView
        lateinit var tvDegree: TextView
        lateinit var tvRegistrationNo: TextView
        lateinit var tvaddress: TextView
        lateinit var tvVideoCall: Chip
        lateinit var tvAppointment: Chip
        lateinit var videoCallCharge: TextView
        lateinit var appointmentCharge:TextView
        lateinit var favourite:ImageView
        lateinit var profilePic: ImageView

        lateinit var oyeHelpService: OyeHelpService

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
            tvPatientName.text = ("${item.user?.firstName} ${item.user?.last_name}")
            favourite = view.findViewById<ImageView>(R.id.favouriteImageView)

            // When modes is present but isVideoAvailable is null, this throws. The visibility set
            // here is overridden by the rules at the end of bind.
            if(item.modes != null && item.modes?.isVideoAvailable!!)
            {
                tvVideoCall.visibility = View.VISIBLE
            }else{
                tvVideoCall.visibility = View.GONE
            }

            /** get all nd busy users array **/
            val usersStatus = ErrorMessageParser<Any>().getUsersStatus(view.context)
            val allUsers: Array<String>? = usersStatus?.allUsers
            val busyUsers: Array<String>? = usersStatus?.busyUsers
            Log.d("🦀DoctorViewHolder","allusers${allUsers?.size}")
            // With no saved user list, every doctor counts as connected. With a saved list whose
            // allUsers is null, this throws. A missing user id is looked up as the text "null",
            // because toString is called on the nullable value.
            val userContainsInList = if(null != usersStatus) allUsers!!.contains(item.user?.id.toString()) else true
            val busyContainsInList = busyUsers?.contains(item.user?.id?.toString()) ?: false

            // Starts from the item's isFcmRegistered and is replaced by the FCM status the socket
            // last sent for this user id, when one is saved.
            var iSAVAilable = item.user?.isFcmRegistered ?: false
            /** get fcm status object **/
            ErrorMessageParser<Any>().getFcmStatus(view.context, item.user?.id)?.let { it ->
                if (it.id == item.user?.id) {
                    iSAVAilable = it.isFcmRegistered
                }
            }

            // Green means online: availability equals the online status, the doctor is
            // FCM-registered or in allUsers, and the doctor is not in busyUsers. For example, an
            // online doctor with id 42, not FCM-registered, whose "42" is in allUsers but not in
            // busyUsers, gets green, "VIDEO CALL" and an enabled chip. Adding "42" to busyUsers
            // turns it orange, shows "NOTIFY ME" and disables the chip. The same condition is
            // written out four times, so all four must change together.
            tvVideoCall.setChipIcon(
                if ((item.user?.availability == Constants.Keys.onlineStatus) && (iSAVAilable || userContainsInList) && !busyContainsInList)
                    view.resources.getDrawable(R.drawable.ic_video_small_green)
                else
                    view.resources.getDrawable(R.drawable.ic_video_small_orange)
            )
            // A charge of 250 shows "₹ 250". A null or zero charge leaves the view visible but
            // with empty text.
            if (item.modes?.videoCharge != null && item.modes?.videoCharge!! > 0) {
                videoCallCharge.visibility= View.VISIBLE
                videoCallCharge.text = Html.fromHtml("₹ ${item.modes?.videoCharge}")
            } else {
                videoCallCharge.setText("")
                videoCallCharge.visibility = View.VISIBLE
            }
            if (item.modes?.physicalCharge != null && item.modes?.physicalCharge!! > 0) {
                appointmentCharge.visibility= View.VISIBLE
                appointmentCharge.text = Html.fromHtml("₹ ${item.modes?.physicalCharge}")
            } else {
                appointmentCharge.text=""
                appointmentCharge.visibility= View.VISIBLE
            }
            if ((item.user?.availability == Constants.Keys.onlineStatus) && (iSAVAilable || userContainsInList) && !busyContainsInList) {
                tvVideoCall.setChipIconTintResource(R.color.video_green )
                tvVideoCall.isChipIconVisible = true
                tvVideoCall.setText("VIDEO CALL")

            } else{
                tvVideoCall.setChipIconTintResource(R.color.video_orange)
                tvVideoCall.isChipIconVisible = true
                tvVideoCall.setText("NOTIFY ME")
            }
            tvVideoCall.isEnabled = (item.user?.availability == Constants.Keys.onlineStatus) && (iSAVAilable || userContainsInList) && !busyContainsInList
            tvVideoCall.isClickable = (item.user?.availability == Constants.Keys.onlineStatus) && (iSAVAilable || userContainsInList) && !busyContainsInList

            // Joins the specialization names with ", " and then removes the trailing separator.
            // ["Cardiology", "ENT"] gives "Cardiology, ENT", and an empty list gives "".
            val stringBuilder = StringBuilder()
            for (spec in item.specialization) {
                stringBuilder.append(spec.name)
                stringBuilder.append(", ")
            }
            if (stringBuilder.contains(", ")) {
                val lastCommaIndex =
                    stringBuilder.lastIndexOf(", ") // find last occurance of comma
                if (lastCommaIndex != -1) {
                    stringBuilder.delete(
                        lastCommaIndex,
                        lastCommaIndex + 2
                    ) // delete last comma if present
                }
            }
            // The hospital is added on a second line only when both its name and city are present,
            // for example "Cardiology, ENT\nH, C".
            val spec = if (item.hospital?.name != null && item.hospital?.city != null)
                "${stringBuilder}\n${item.hospital?.name}, ${item.hospital?.city}"
            else
                "$stringBuilder"
            tvSpecialization.text = spec
            tvDegree.text = item.user?.degree
            if (item.user?.rcNumber != null) {
                // Only the first comma-separated number is shown, so "A1,B2" gives "Reg. No: A1".
                val regList = item.user?.rcNumber?.split(",")
                tvRegistrationNo.text = ("Reg. No: " + regList?.get(0))
            } else {
                tvRegistrationNo.text = ""
            }
            // Parts are joined with a bare comma and no space. Address "12 Main St", locality
            // "Kothrud" and city "Pune" give "12 Main St,Kothrud,Pune", and without a city the
            // text ends in a comma. The view's text is set only when at least one part exists.
            var address: String? = null
            if (item.user?.address != null) {
                address = item.user?.address + ","
            }

            if (item.user?.locality != null) {
                address = (address ?: "") + item.user?.locality + ","
            }

            if (item.user?.city != null) {
                address = (address ?: "") + item.user?.city
            }

            if (address != null) {
                tvaddress.text = address
            }
            this.oyeHelpService = oyeHelpService

            // Both branches crop the image to a circle and show the profile placeholder while
            // loading. A null URL loads the bundled ic_male_doctor drawable instead.
            if (item.profileImageURL != null) {
                Glide.with(view).load(item.profileImageURL).placeholder(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profilePic)
            } else {
                val url= R.drawable.ic_male_doctor
                Glide.with(view).load(url).placeholder(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profilePic)
            }
            // This decides the final visibility of the video chip and its charge, overriding the
            // earlier settings. Both are hidden for appointment-only doctors, when video is not
            // available (including when modes is null), and when isNotifyMe is true. A null
            // isAppointmentOnly with modes present, or a null isNotifyMe, throws.
            if ((item.modes != null && item.modes?.isAppointmentOnly!!) || (item.modes?.isVideoAvailable != true)) {
                tvVideoCall.visibility = View.GONE
                videoCallCharge.visibility = View.GONE
            }
            else if (item.isNotifyMe!!) {
                tvVideoCall.visibility = View.GONE
                videoCallCharge.visibility = View.GONE

            } else {
                tvVideoCall.visibility = View.VISIBLE
                videoCallCharge.visibility = View.VISIBLE

            }
        }
    }
    /**
     * Matches only DoctorItem cells and inflates favourite_doctor_list_item. It holds the service
     * used by markFavourite and the context used by showError.
     */
    class FavouriteDoctorDelegate(
        private  val oyeHelpService: OyeHelpService,
        val context:Context?):CellType<Identifiable>()
    {
        override fun matches(item: Identifiable):Boolean{
            return item is DoctorItem
        }
        override fun createViewHolder(parent: ViewGroup):RecyclerView.ViewHolder{
            return DoctorViewHolder(parent.viewOf(viewType))
        }
        /**
         * A holder or cell of another type is skipped silently. Listeners are created anew on each
         * bind so that they capture the current item. A null isFavourite throws when the heart is
         * set.
         */
        override fun bindViewHolder(holder: RecyclerView.ViewHolder, cell: Identifiable, listener: ItemActionListener?) {
            (holder as? DoctorViewHolder)?.let {vh->
                (cell as? DoctorItem)?.let { item->
                    vh.bind(item,oyeHelpService)
                    vh.view.setOnClickListener(ProfileLaunchListener(item,listener))
                    vh.tvVideoCall.setOnClickListener(ProfileStatusClickListener(this,item,listener))
                    vh.tvAppointment.setOnClickListener(FavouriteBookAppointmentClickListener(this,item,holder))
                    val isFav:Boolean? = item.isFavourite
                    if (isFav!!) {
                        vh.favourite.setImageResource(R.drawable.ic_heart_orange)
                    } else {
                        vh.favourite.setImageResource(R.drawable.ic_heart)
                    }
                    vh.favourite.setOnClickListener(FavoriteDoctorClickListener(this,item,holder,listener))
                }
            }


        }
        /**
         * The error text is set on the inflated view before the dialog is shown. With a null
         * context no builder exists, so no dialog appears and the OK chip gets a listener holding
         * null.
         */
        fun showError(errorMsg: String?) {
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_profile_error, null)
            val builder = context?.let {
                AlertDialog.Builder(it).apply {
                    setTitle(null)
                    setView(dialogView)
                }
            }
            val tvError = dialogView.findViewById<TextView>(OpdViewIds.errorText)
            tvError.text = errorMsg
            val alertDialog: AlertDialog? = builder?.create()
            alertDialog?.show()
            val okButton = dialogView.findViewById<Chip>(OpdViewIds.okButton)
            okButton.setOnClickListener(DialogDismissClickListener(alertDialog))
        }

        /**
         * The request is subscribed on the io scheduler and its result is observed on the main
         * thread. It is then passed, with the item and listener, to FavRefreshObserver.
         */
        fun markFavourite(
            doctors: MarkUnMarkFavDoctors,
            item: DoctorItem,
            listener: ItemActionListener?
        ){
            oyeHelpService.markUnMarkFavDoctors(doctors)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavRefreshObserver(this, item, listener))
        }


        /**
         * This layout id serves both as the view type and as the layout inflated in
         * createViewHolder.
         */
        override val viewType = R.layout.favourite_doctor_list_item


    }



}
