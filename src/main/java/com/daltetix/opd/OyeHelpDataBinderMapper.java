/*
 * Maps an Android layout resource id and its inflated root view to the generated binding class for
 * that layout. getDataBinder looks the resource id up in LAYOUT_INDEX, insists that the root view
 * carries a tag, and sends the local id to one of two switch methods by block of 50. Each case
 * accepts only that layout's exact tag string, then builds the binding or throws. Layouts missing
 * from the table yield null, which the data-binding library takes to mean this mapper does not
 * handle them. The static initializer fills the table when the class loads, before any lookup can
 * run, and collectDependencies adds the library's own mapper.
 */
package com.daltetix.opd;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.daltetix.opd.R;
import com.daltetix.opd.binding.AddNewFamilyMemberFragmentBindingImpl;
import com.daltetix.opd.binding.AppointmentListItemBindingImpl;
import com.daltetix.opd.binding.BookAppointmentFragmentBindingImpl;
import com.daltetix.opd.binding.AppointmentDetailsFragmentBindingImpl;
import com.daltetix.opd.binding.CallLogListItemBindingImpl;
import com.daltetix.opd.binding.ConsultationListFragmentBindingImpl;
import com.daltetix.opd.binding.CreateAccountScreenFragmentBindingImpl;
import com.daltetix.opd.binding.CreateDoctorAccountScreenFragmentBindingImpl;
import com.daltetix.opd.binding.DashboardFragmentBindingImpl;
import com.daltetix.opd.binding.DataListFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorDashboardFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorEducationFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorFilterListItemBindingImpl;
import com.daltetix.opd.binding.DoctorPersonalProfileViewFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorProfileViewFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorScheduleFragmentBindingImpl;
import com.daltetix.opd.binding.DoctorSubFilterListItemBindingImpl;
import com.daltetix.opd.binding.ExistingFamilyMemberFragmentBindingImpl;
import com.daltetix.opd.binding.FamilyMemberListItemBindingImpl;
import com.daltetix.opd.binding.FamilyNameItemBindingImpl;
import com.daltetix.opd.binding.FilterFragmentBindingImpl;
import com.daltetix.opd.binding.AppointmentFilterListItemBindingImpl;
import com.daltetix.opd.binding.FragmentAppointmentConfirmedBindingImpl;
import com.daltetix.opd.binding.FragmentAppointmentFilterBindingImpl;
import com.daltetix.opd.binding.FragmentChangePasswordBindingImpl;
import com.daltetix.opd.binding.FragmentDirectConsultationFragmentStep1BindingImpl;
import com.daltetix.opd.binding.FragmentDirectConsultationFragmentStep2BindingImpl;
import com.daltetix.opd.binding.FragmentDoctorSpecializationBindingImpl;
import com.daltetix.opd.binding.FragmentFamilyMemberListSearchBindingImpl;
import com.daltetix.opd.binding.FragmentInformationCenterBindingImpl;
import com.daltetix.opd.binding.FragmentInformationCenterVideoBindingImpl;
import com.daltetix.opd.binding.FragmentMasterListSearchBindingImpl;
import com.daltetix.opd.binding.FragmentNewAppointmentFragmenStep4BindingImpl;
import com.daltetix.opd.binding.FragmentNewAppointmentFragmentStep1BindingImpl;
import com.daltetix.opd.binding.FragmentNewAppointmentFragmentStep2BindingImpl;
import com.daltetix.opd.binding.FragmentNewAppointmentFragmentStep3BindingImpl;
import com.daltetix.opd.binding.FragmentNotificationBindingImpl;
import com.daltetix.opd.binding.FragmentUpcomingAppointmentViewBindingImpl;
import com.daltetix.opd.binding.IdNameItemBindingImpl;
import com.daltetix.opd.binding.InformationCenterDetailFragmentBindingImpl;
import com.daltetix.opd.binding.InformationCenterListItemBindingImpl;
import com.daltetix.opd.binding.MemberListItemBindingImpl;
import com.daltetix.opd.binding.MyAppointmentsFragmentBindingImpl;
import com.daltetix.opd.binding.NotificationListItemBindingImpl;
import com.daltetix.opd.binding.PatientProfileScreenFragmentBindingImpl;
import com.daltetix.opd.binding.PatientProfileScreenViewFragmentBindingImpl;
import com.daltetix.opd.binding.PermissionFamilyMemberFragmentBindingImpl;
import com.daltetix.opd.binding.PermissionFamilyMemberListItemsBindingImpl;
import com.daltetix.opd.binding.PreviousConsultationItemBindingImpl;
import com.daltetix.opd.binding.BasicInformationChildBindingImpl;
import com.daltetix.opd.binding.RefundStatusFragmentBindingImpl;
import com.daltetix.opd.binding.ReportItemBindingImpl;
import com.daltetix.opd.binding.ReportsFragmentBindingImpl;
import com.daltetix.opd.binding.RescheduleAppointmentFragmentBindingImpl;
import com.daltetix.opd.binding.SlotItemBindingImpl;
import com.daltetix.opd.binding.SpecializationNameItemBindingImpl;
import com.daltetix.opd.binding.AppointmentSubFilterListItemBindingImpl;
import com.daltetix.opd.binding.SymptomItemBindingImpl;
import com.daltetix.opd.binding.AddNewPrescriptionFragmentBindingImpl;
import com.daltetix.opd.binding.AddNewReportFragmentBindingImpl;
import com.daltetix.opd.binding.ViewAppointmentFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout resource id plus an inflated root view into the generated binding for that
 * layout. Each layout gets a local id from 1 to 62 (19 and 20 are unused). A layout added here needs a put in the
 * static block and a matching case in the block that covers its id.
 */
public class OyeHelpDataBinderMapper extends DataBinderMapper {
    /**
     * Maps R.layout ids to local ids. SparseIntArray.get yields 0 for a missing key, so local ids
     * start at 1 and 0 means the layout does not belong to this mapper. The capacity of 62 is the
     * highest local id. It only presizes the array, and further entries still fit.
     */
    private static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(62);

    /**
     * Handles local ids 1 to 50. getDataBinder calls it only after the id has come from
     * LAYOUT_INDEX and the tag has been found non-null, so here the tag need only be compared with
     * the expected string.
     */
    private final ViewDataBinding getBindingForFirstBlock(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Local ids follow the alphabetical order of the layout names, from
        // add_new_family_member_fragment at 1 to patient_profile_screen_fragment at 50, so the
        // cases read in the same order as the puts in the static block.
        switch (layoutId) {
            // Every case has the same shape: the expected tag is the layout name with a layout/
            // prefix and an _0 suffix, and a match builds the binding from the component and the
            // root view.
            case 1:
                // The tag is an Object, and calling equals on the string literal gives false
                // rather than an exception when the tag is some other type. The match must be
                // exact, so a root tagged for another layout is rejected even though its resource
                // id led to this case.
                if ("layout/add_new_family_member_fragment_0".equals(tag)) {
                    return new AddNewFamilyMemberFragmentBindingImpl(component, view);
                }
                // A mismatch throws instead of returning null, so the caller cannot mistake it for
                // a layout this mapper does not handle. The message appends the received tag
                // through string concatenation, which uses its toString.
                throw new IllegalArgumentException("The tag for add_new_family_member_fragment is invalid. Received: " + tag);
            case 2:
                if ("layout/add_new_prescription_fragment_0".equals(tag)) {
                    return new AddNewPrescriptionFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for add_new_prescription_fragment is invalid. Received: " + tag);
            case 3:
                if ("layout/add_new_report_fragment_0".equals(tag)) {
                    return new AddNewReportFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for add_new_report_fragment is invalid. Received: " + tag);
            case 4:
                if ("layout/appointment_details_fragment_0".equals(tag)) {
                    return new AppointmentDetailsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_details_fragment is invalid. Received: " + tag);
            case 5:
                if ("layout/appointment_filter_list_item_0".equals(tag)) {
                    return new AppointmentFilterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_filter_list_item is invalid. Received: " + tag);
            case 6:
                // appointment_list_item sorts after appointment_filter_list_item and before
                // appointment_sub_filter_list_item, which is why it sits between local ids 5 and
                // 7.
                if ("layout/appointment_list_item_0".equals(tag)) {
                    return new AppointmentListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_list_item is invalid. Received: " + tag);
            case 7:
                if ("layout/appointment_sub_filter_list_item_0".equals(tag)) {
                    return new AppointmentSubFilterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_sub_filter_list_item is invalid. Received: " + tag);
            case 8:
                if ("layout/basic_information_child_0".equals(tag)) {
                    return new BasicInformationChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for basic_information_child is invalid. Received: " + tag);
            case 9:
                if ("layout/book_appointment_fragment_0".equals(tag)) {
                    return new BookAppointmentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for book_appointment_fragment is invalid. Received: " + tag);
            case 10:
                if ("layout/call_log_list_item_0".equals(tag)) {
                    return new CallLogListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for call_log_list_item is invalid. Received: " + tag);
            case 11:
                if ("layout/consultation_list_fragment_0".equals(tag)) {
                    return new ConsultationListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for consultation_list_fragment is invalid. Received: " + tag);
            case 12:
                if ("layout/create_account_screen_fragment_0".equals(tag)) {
                    return new CreateAccountScreenFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for create_account_screen_fragment is invalid. Received: " + tag);
            case 13:
                if ("layout/create_doctor_account_screen_fragment_0".equals(tag)) {
                    return new CreateDoctorAccountScreenFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for create_doctor_account_screen_fragment is invalid. Received: " + tag);
            case 14:
                if ("layout/dashboard_fragment_0".equals(tag)) {
                    return new DashboardFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
            case 15:
                if ("layout/data_list_fragment_0".equals(tag)) {
                    return new DataListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for data_list_fragment is invalid. Received: " + tag);
            case 16:
                if ("layout/doctor_dashboard_fragment_0".equals(tag)) {
                    return new DoctorDashboardFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_dashboard_fragment is invalid. Received: " + tag);
            case 17:
                if ("layout/doctor_education_fragment_0".equals(tag)) {
                    return new DoctorEducationFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_education_fragment is invalid. Received: " + tag);
            case 18:
                if ("layout/doctor_filter_list_item_0".equals(tag)) {
                    return new DoctorFilterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_filter_list_item is invalid. Received: " + tag);
            // 19 (doctor_name_list_item) has no binding: it is inflated as a plain view.
            case 20:
                // The case list skips 19 and the static block never stores 19, so LAYOUT_INDEX
                // never produces that id and this switch never sees it; this branch runs for local
                // id 20 only.
                if ("layout/doctor_personal_profile_view_fragment_0".equals(tag)) {
                    return new DoctorPersonalProfileViewFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_personal_profile_view_fragment is invalid. Received: " + tag);
            case 21:
                if ("layout/doctor_profile_view_fragment_0".equals(tag)) {
                    return new DoctorProfileViewFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_profile_view_fragment is invalid. Received: " + tag);
            case 22:
                if ("layout/doctor_schedule_fragment_0".equals(tag)) {
                    return new DoctorScheduleFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_schedule_fragment is invalid. Received: " + tag);
            case 23:
                if ("layout/doctor_sub_filter_list_item_0".equals(tag)) {
                    return new DoctorSubFilterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for doctor_sub_filter_list_item is invalid. Received: " + tag);
            case 24:
                if ("layout/existing_family_member_fragment_0".equals(tag)) {
                    return new ExistingFamilyMemberFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for existing_family_member_fragment is invalid. Received: " + tag);
            case 25:
                if ("layout/family_member_list_item_0".equals(tag)) {
                    return new FamilyMemberListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_member_list_item is invalid. Received: " + tag);
            case 26:
                if ("layout/family_name_item_0".equals(tag)) {
                    return new FamilyNameItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for family_name_item is invalid. Received: " + tag);
            case 27:
                if ("layout/filter_fragment_0".equals(tag)) {
                    return new FilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_appointment_confirmed_0".equals(tag)) {
                    return new FragmentAppointmentConfirmedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointment_confirmed is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_appointment_filter_0".equals(tag)) {
                    return new FragmentAppointmentFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointment_filter is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new FragmentChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            case 31:
                if ("layout/fragment_direct_consultation_fragment_step1_0".equals(tag)) {
                    return new FragmentDirectConsultationFragmentStep1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_direct_consultation_fragment_step1 is invalid. Received: " + tag);
            case 32:
                if ("layout/fragment_direct_consultation_fragment_step2_0".equals(tag)) {
                    return new FragmentDirectConsultationFragmentStep2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_direct_consultation_fragment_step2 is invalid. Received: " + tag);
            case 33:
                if ("layout/fragment_doctor_specialization_0".equals(tag)) {
                    return new FragmentDoctorSpecializationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_doctor_specialization is invalid. Received: " + tag);
            case 34:
                if ("layout/fragment_family_member_list_search_0".equals(tag)) {
                    return new FragmentFamilyMemberListSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_family_member_list_search is invalid. Received: " + tag);
            // fragment_information_center is 35 and fragment_information_center_video is 36
            // because a name that is a prefix of another sorts first.
            case 35:
                if ("layout/fragment_information_center_0".equals(tag)) {
                    return new FragmentInformationCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_information_center is invalid. Received: " + tag);
            case 36:
                if ("layout/fragment_information_center_video_0".equals(tag)) {
                    return new FragmentInformationCenterVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_information_center_video is invalid. Received: " + tag);
            case 37:
                if ("layout/fragment_master_list_search_0".equals(tag)) {
                    return new FragmentMasterListSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_master_list_search is invalid. Received: " + tag);
            // Step4 gets local id 38, ahead of step1 at 39, because the ids follow sorted names,
            // and in fragment_new_appointment_fragmen_step4 the character after "fragmen" is an
            // underscore, which sorts before the "t" of "fragment". The tag string keeps that
            // spelling and must keep it, since it is compared character for character.
            case 38:
                if ("layout/fragment_new_appointment_fragmen_step4_0".equals(tag)) {
                    return new FragmentNewAppointmentFragmenStep4BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_appointment_fragmen_step4 is invalid. Received: " + tag);
            case 39:
                if ("layout/fragment_new_appointment_fragment_step1_0".equals(tag)) {
                    return new FragmentNewAppointmentFragmentStep1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_appointment_fragment_step1 is invalid. Received: " + tag);
            case 40:
                if ("layout/fragment_new_appointment_fragment_step2_0".equals(tag)) {
                    return new FragmentNewAppointmentFragmentStep2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_appointment_fragment_step2 is invalid. Received: " + tag);
            case 41:
                if ("layout/fragment_new_appointment_fragment_step3_0".equals(tag)) {
                    return new FragmentNewAppointmentFragmentStep3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_appointment_fragment_step3 is invalid. Received: " + tag);
            case 42:
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new FragmentNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            case 43:
                if ("layout/fragment_upcoming_appointment_view_0".equals(tag)) {
                    return new FragmentUpcomingAppointmentViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upcoming_appointment_view is invalid. Received: " + tag);
            case 44:
                if ("layout/id_name_item_0".equals(tag)) {
                    return new IdNameItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for id_name_item is invalid. Received: " + tag);
            case 45:
                if ("layout/information_center_detail_fragment_0".equals(tag)) {
                    return new InformationCenterDetailFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for information_center_detail_fragment is invalid. Received: " + tag);
            case 46:
                if ("layout/information_center_list_item_0".equals(tag)) {
                    return new InformationCenterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for information_center_list_item is invalid. Received: " + tag);
            case 47:
                if ("layout/member_list_item_0".equals(tag)) {
                    return new MemberListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for member_list_item is invalid. Received: " + tag);
            case 48:
                if ("layout/my_appointments_fragment_0".equals(tag)) {
                    return new MyAppointmentsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_appointments_fragment is invalid. Received: " + tag);
            case 49:
                if ("layout/notification_list_item_0".equals(tag)) {
                    return new NotificationListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
            // patient_profile_screen_fragment is the last id of this block;
            // patient_profile_screen_view_fragment, which sorts right after it, is 51 and so is
            // handled by getBindingForSecondBlock.
            case 50:
                if ("layout/patient_profile_screen_fragment_0".equals(tag)) {
                    return new PatientProfileScreenFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for patient_profile_screen_fragment is invalid. Received: " + tag);
            // With the current table, this block receives only ids 1 to 18 and 20 to 50, and each
            // of them has a case above, so null here comes only for an id outside that set.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 51 to 62, which getDataBinder routes here because (id - 1) / 50 equals 1
     * for each of them; for 62 that is 61 / 50 = 1. The tag rule is the same as in the first
     * block: an exact string match, or an IllegalArgumentException.
     */
    private final ViewDataBinding getBindingForSecondBlock(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 51:
                if ("layout/patient_profile_screen_view_fragment_0".equals(tag)) {
                    return new PatientProfileScreenViewFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for patient_profile_screen_view_fragment is invalid. Received: " + tag);
            case 52:
                if ("layout/permission_family_member_fragment_0".equals(tag)) {
                    return new PermissionFamilyMemberFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for permission_family_member_fragment is invalid. Received: " + tag);
            case 53:
                if ("layout/permission_family_member_list_items_0".equals(tag)) {
                    return new PermissionFamilyMemberListItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for permission_family_member_list_items is invalid. Received: " + tag);
            case 54:
                if ("layout/previous_consultation_item_0".equals(tag)) {
                    return new PreviousConsultationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for previous_consultation_item is invalid. Received: " + tag);
            case 55:
                if ("layout/refund_status_fragment_0".equals(tag)) {
                    return new RefundStatusFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for refund_status_fragment is invalid. Received: " + tag);
            case 56:
                if ("layout/report_item_0".equals(tag)) {
                    return new ReportItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
            // report_item is 56 and reports_fragment is 57 because the underscore after "report"
            // sorts before the "s".
            case 57:
                if ("layout/reports_fragment_0".equals(tag)) {
                    return new ReportsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reports_fragment is invalid. Received: " + tag);
            case 58:
                if ("layout/reschedule_appointment_fragment_0".equals(tag)) {
                    return new RescheduleAppointmentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reschedule_appointment_fragment is invalid. Received: " + tag);
            case 59:
                if ("layout/slot_item_0".equals(tag)) {
                    return new SlotItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for slot_item is invalid. Received: " + tag);
            case 60:
                if ("layout/specialization_name_item_0".equals(tag)) {
                    return new SpecializationNameItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for specialization_name_item is invalid. Received: " + tag);
            case 61:
                if ("layout/symptom_item_0".equals(tag)) {
                    return new SymptomItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for symptom_item is invalid. Received: " + tag);
            case 62:
                if ("layout/view_appointment_fragment_0".equals(tag)) {
                    return new ViewAppointmentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_appointment_fragment is invalid. Received: " + tag);
            // Every id that reaches this block, 51 to 62, has a case above, so this null is
            // returned only for an id outside that range.
            default:
                return null;
        }
    }

    static {
        // Runs once, when the class is initialised, which happens before getDataBinder can run, so
        // every lookup sees the full table. SparseIntArray keeps its keys sorted and searches
        // them, so the order of these puts does not change any result. A put on a key that is
        // already present overwrites the old value, so each layout needs its own resource id.
        LAYOUT_INDEX.put(R.layout.add_new_family_member_fragment, 1);
        LAYOUT_INDEX.put(R.layout.add_new_prescription_fragment, 2);
        LAYOUT_INDEX.put(R.layout.add_new_report_fragment, 3);
        LAYOUT_INDEX.put(R.layout.appointment_details_fragment, 4);
        LAYOUT_INDEX.put(R.layout.appointment_filter_list_item, 5);
        LAYOUT_INDEX.put(R.layout.appointment_list_item, 6);
        LAYOUT_INDEX.put(R.layout.appointment_sub_filter_list_item, 7);
        LAYOUT_INDEX.put(R.layout.basic_information_child, 8);
        LAYOUT_INDEX.put(R.layout.book_appointment_fragment, 9);
        LAYOUT_INDEX.put(R.layout.call_log_list_item, 10);
        LAYOUT_INDEX.put(R.layout.consultation_list_fragment, 11);
        LAYOUT_INDEX.put(R.layout.create_account_screen_fragment, 12);
        LAYOUT_INDEX.put(R.layout.create_doctor_account_screen_fragment, 13);
        LAYOUT_INDEX.put(R.layout.dashboard_fragment, 14);
        LAYOUT_INDEX.put(R.layout.data_list_fragment, 15);
        LAYOUT_INDEX.put(R.layout.doctor_dashboard_fragment, 16);
        LAYOUT_INDEX.put(R.layout.doctor_education_fragment, 17);
        LAYOUT_INDEX.put(R.layout.doctor_filter_list_item, 18);
        // No put stores 19, which matches the missing case 19 in the first switch method.
        LAYOUT_INDEX.put(R.layout.doctor_personal_profile_view_fragment, 20);
        LAYOUT_INDEX.put(R.layout.doctor_profile_view_fragment, 21);
        LAYOUT_INDEX.put(R.layout.doctor_schedule_fragment, 22);
        LAYOUT_INDEX.put(R.layout.doctor_sub_filter_list_item, 23);
        LAYOUT_INDEX.put(R.layout.existing_family_member_fragment, 24);
        LAYOUT_INDEX.put(R.layout.family_member_list_item, 25);
        LAYOUT_INDEX.put(R.layout.family_name_item, 26);
        LAYOUT_INDEX.put(R.layout.filter_fragment, 27);
        LAYOUT_INDEX.put(R.layout.fragment_appointment_confirmed, 28);
        LAYOUT_INDEX.put(R.layout.fragment_appointment_filter, 29);
        LAYOUT_INDEX.put(R.layout.fragment_change_password, 30);
        LAYOUT_INDEX.put(R.layout.fragment_direct_consultation_fragment_step1, 31);
        LAYOUT_INDEX.put(R.layout.fragment_direct_consultation_fragment_step2, 32);
        LAYOUT_INDEX.put(R.layout.fragment_doctor_specialization, 33);
        LAYOUT_INDEX.put(R.layout.fragment_family_member_list_search, 34);
        LAYOUT_INDEX.put(R.layout.fragment_information_center, 35);
        LAYOUT_INDEX.put(R.layout.fragment_information_center_video, 36);
        LAYOUT_INDEX.put(R.layout.fragment_master_list_search, 37);
        LAYOUT_INDEX.put(R.layout.fragment_new_appointment_fragmen_step4, 38);
        LAYOUT_INDEX.put(R.layout.fragment_new_appointment_fragment_step1, 39);
        LAYOUT_INDEX.put(R.layout.fragment_new_appointment_fragment_step2, 40);
        LAYOUT_INDEX.put(R.layout.fragment_new_appointment_fragment_step3, 41);
        LAYOUT_INDEX.put(R.layout.fragment_notification, 42);
        LAYOUT_INDEX.put(R.layout.fragment_upcoming_appointment_view, 43);
        LAYOUT_INDEX.put(R.layout.id_name_item, 44);
        LAYOUT_INDEX.put(R.layout.information_center_detail_fragment, 45);
        LAYOUT_INDEX.put(R.layout.information_center_list_item, 46);
        LAYOUT_INDEX.put(R.layout.member_list_item, 47);
        LAYOUT_INDEX.put(R.layout.my_appointments_fragment, 48);
        LAYOUT_INDEX.put(R.layout.notification_list_item, 49);
        // 50 is the last id of the first block and 51 the first of the second. A layout whose id
        // moves across that boundary must also have its case moved to the other switch method.
        LAYOUT_INDEX.put(R.layout.patient_profile_screen_fragment, 50);
        LAYOUT_INDEX.put(R.layout.patient_profile_screen_view_fragment, 51);
        LAYOUT_INDEX.put(R.layout.permission_family_member_fragment, 52);
        LAYOUT_INDEX.put(R.layout.permission_family_member_list_items, 53);
        LAYOUT_INDEX.put(R.layout.previous_consultation_item, 54);
        LAYOUT_INDEX.put(R.layout.refund_status_fragment, 55);
        LAYOUT_INDEX.put(R.layout.report_item, 56);
        LAYOUT_INDEX.put(R.layout.reports_fragment, 57);
        LAYOUT_INDEX.put(R.layout.reschedule_appointment_fragment, 58);
        LAYOUT_INDEX.put(R.layout.slot_item, 59);
        LAYOUT_INDEX.put(R.layout.specialization_name_item, 60);
        LAYOUT_INDEX.put(R.layout.symptom_item, 61);
        // A layout added after this one would take 63, and (63 - 1) / 50 = 1 still sends it to the
        // second block. At 101 the quotient would be 2, which has no case in getDataBinder, so
        // such a layout would get null.
        LAYOUT_INDEX.put(R.layout.view_appointment_fragment, 62);
    }

    /**
     * Entry point for layouts with a single root. It returns the binding for a layout listed here
     * and null for any other layout, and it throws when the root has no tag or a tag that does not
     * match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Turns the global resource id into the compact local id that the switch methods use.
        int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
        // Only ids 1 to 18 and 20 to 62 are stored, and all of them are positive, so this test
        // separates this mapper's layouts from all others. An unknown layout skips the tag check
        // entirely and falls through to null.
        if (localizedLayoutId > 0) {
            // The root view's tag names the layout file the view came from, and it is the value
            // the switch methods compare against.
            Object tag = view.getTag();
            // A layout known to this mapper must have a tag. Without one there is nothing to
            // check, so the call throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in blocks of 50 indices
            switch ((localizedLayoutId - 1) / 50) {
                // (localizedLayoutId - 1) / 50 is 0 for ids 1 to 50: for 1 it is 0 / 50 = 0, and
                // for 50 it is 49 / 50 = 0.
                case 0:
                    return getBindingForFirstBlock(component, view, localizedLayoutId, tag);
                // Ids 51 to 100 give 1; for example 51 gives 50 / 50 = 1. A quotient with no case
                // leaves the switch and reaches the final return null.
                case 1:
                    return getBindingForSecondBlock(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for layouts that are not in LAYOUT_INDEX and for any local id whose block has no
        // case.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. It never builds a binding: it only checks
     * that the first view is tagged, then returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The negated test throws only when all four conditions hold: views is non-null, it has at
        // least one element, the layout is in LAYOUT_INDEX, and views[0] has no tag. For example,
        // two views for add_new_report_fragment with an untagged first view throw, while the same
        // views with any tag on the first view return null, as do an empty array or an unknown
        // layout. The null and length checks short-circuit before views[0] is read.
        if (!(views == null || views.length == 0 || LAYOUT_INDEX.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Returns 0 for every tag, including null, so no layout can be found by tag through this
     * mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only DataBindingUtil.bind(View) asks for this, to bind a view inflated without data
        // binding. The app always goes through DataBindingUtil.inflate, so no tag is looked up.
        return 0;
    }

    /**
     * Returns null for every id it is given.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares a binding variable, so there is no BR id to name.
        return null;
    }

    /**
     * Lists the other mappers whose layouts must also be resolved; the data-binding library
     * consults them alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a fresh list holding one new mapper; the capacity of 1 fits that single
        // entry.
        List<DataBinderMapper> result = new ArrayList<>(1);
        // This DataBinderMapperImpl is the one from androidx.databinding.library.baseAdapters, as
        // the import shows, not a mapper of this app.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
