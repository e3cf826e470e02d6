/*
 * Holds final references to the views of the refund-status screen, from appointment and
 * consultation text to the remark input, the refund and approve/reject chips, and a call-log
 * RecyclerView. A concrete subclass passes the views to the protected constructor. The constructor
 * first forwards the binding component, root and field count to ViewDataBinding, then stores each
 * view. Nothing here sets text, adapters or listeners; the class only gathers the views so other
 * code can read them straight off this object.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RefundStatusFragmentBinding extends ViewDataBinding {
  /**
   * appointment, call and remark are all MaterialTextViews spread through the constructor's
   * argument list, so the caller's order must match exactly or text lands in the wrong view.
   */
  @NonNull
  public final MaterialTextView appointment;

  /**
   * approveButton and rejectButton are both Chips, as are doctorRefund, invoice and patientRefund.
   * A swap in the constructor's argument order still compiles and would route an approval tap to
   * the rejection chip.
   */
  @NonNull
  public final Chip approveButton;

  @NonNull
  public final ChipGroup btnLayout;

  @NonNull
  public final MaterialTextView call;

  @NonNull
  public final CardView cardAppointmentPerson;

  @NonNull
  public final CardView cardConsultationDetail;

  /**
   * Filled from slot 0 of the bindings array, which is the layout root.
   * RefundStatusFragmentBindingImpl clears its tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout consultationLayout;

  @NonNull
  public final Chip doctorRefund;

  @NonNull
  public final LinearLayout doctorRefundLayout;

  @NonNull
  public final TextView doctorRemark;

  /**
   * Filled from the view with id etRemarks.
   */
  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final TextInputLayout iTvRemark;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Chip invoice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout patientInvoiceRefundLayout;

  @NonNull
  public final Chip patientRefund;

  @NonNull
  public final TextView patientRemark;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final Chip rejectButton;

  @NonNull
  public final MaterialTextView remark;

  /**
   * The binding attaches no adapter, and a RecyclerView shows no rows until one is set, so the
   * code using this binding must supply it.
   */
  @NonNull
  public final RecyclerView rvCallLogList;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvConsultationCharges;

  @NonNull
  public final TextView tvConsultationDetail;

  @NonNull
  public final TextView tvConsultationId;

  @NonNull
  public final TextView tvConsultationType;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPatienName;

  @NonNull
  public final TextView tvPaymentDetailTextView;

  @NonNull
  public final TextView tvPrimaryConsultationId;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final TextView tvappointmentId;

  protected RefundStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appointment, Chip approveButton, ChipGroup btnLayout,
      MaterialTextView call, CardView cardAppointmentPerson, CardView cardConsultationDetail,
      ConstraintLayout rootLayout, LinearLayout consultationLayout, Chip doctorRefund,
      LinearLayout doctorRefundLayout, TextView doctorRemark, AppCompatEditText etRemarks,
      TextInputLayout iTvRemark, ImageView imageView5, Chip invoice,
      NestedScrollView nestedScrollView, LinearLayout patientInvoiceRefundLayout, Chip patientRefund,
      TextView patientRemark, TextView refundStatus, Chip rejectButton, MaterialTextView remark,
      RecyclerView rvCallLogList, TextView tvAppointmentDate, TextView tvConsultationCharges,
      TextView tvConsultationDetail, TextView tvConsultationId, TextView tvConsultationType,
      TextView tvGender, TextView tvPatienName, TextView tvPaymentDetailTextView,
      TextView tvPrimaryConsultationId, TextView tvSpecialization, TextView tvappointmentId) {
    // _localFieldCount is the number of observable fields this binding tracks.
    // RefundStatusFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Java requires the super call to come first, so ViewDataBinding's own setup is done before
    // any view field here is assigned.
    this.appointment = appointment;
    this.approveButton = approveButton;
    this.btnLayout = btnLayout;
    this.call = call;
    this.cardAppointmentPerson = cardAppointmentPerson;
    this.cardConsultationDetail = cardConsultationDetail;
    // rootLayout arrives as its own argument, seventh among the views, separately from _root,
    // which goes only to ViewDataBinding.
    this.rootLayout = rootLayout;
    this.consultationLayout = consultationLayout;
    this.doctorRefund = doctorRefund;
    this.doctorRefundLayout = doctorRefundLayout;
    this.doctorRemark = doctorRemark;
    this.etRemarks = etRemarks;
    this.iTvRemark = iTvRemark;
    this.imageView5 = imageView5;
    this.invoice = invoice;
    this.nestedScrollView = nestedScrollView;
    this.patientInvoiceRefundLayout = patientInvoiceRefundLayout;
    this.patientRefund = patientRefund;
    this.patientRemark = patientRemark;
    this.refundStatus = refundStatus;
    this.rejectButton = rejectButton;
    this.remark = remark;
    this.rvCallLogList = rvCallLogList;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvConsultationCharges = tvConsultationCharges;
    this.tvConsultationDetail = tvConsultationDetail;
    this.tvConsultationId = tvConsultationId;
    this.tvConsultationType = tvConsultationType;
    this.tvGender = tvGender;
    this.tvPatienName = tvPatienName;
    this.tvPaymentDetailTextView = tvPaymentDetailTextView;
    this.tvPrimaryConsultationId = tvPrimaryConsultationId;
    this.tvSpecialization = tvSpecialization;
    this.tvappointmentId = tvappointmentId;
  }

}
