/*
 * Declares the Retrofit contract for the app's HTTP backend. Each method pairs one HTTP verb with
 * one relative path, and Retrofit generates the implementation that sends that request when the
 * returned stream is subscribed to. Endpoints that return data wrap it as
 * Observable<BaseResponse<T>>, which emits the decoded envelope once and then completes. Endpoints
 * that return Completable report only success or failure. Input reaches the server as JSON @Body
 * models, @Path segments, nullable @Query values or multipart parts. The interface holds no state,
 * and each new subscription issues a fresh request.
 */
package com.daltetix.opd.api

import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.AppointmentReq
import com.daltetix.opd.api.model.AppointmentRes
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.AuthReq
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.Availability
import com.daltetix.opd.api.model.AvailableSlotReq
import com.daltetix.opd.api.model.AvailableSlots
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.BuildDetails
import com.daltetix.opd.api.model.ChangePassword
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.ConsultationActiveReq
import com.daltetix.opd.api.model.ConsultationListRes
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.api.model.ConsultationRes
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Country
import com.daltetix.opd.api.model.DocSignUpReqRes
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorAccountTools
import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.DoctorSchedule
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.FCMRegisterReq
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq
import com.daltetix.opd.api.model.ForgotPasswordSendEmailRes
import com.daltetix.opd.api.model.GenerateEmailTCReq
import com.daltetix.opd.api.model.GenerateMobileEmailTCRes
import com.daltetix.opd.api.model.GenerateMobileTCReq
import com.daltetix.opd.api.model.GenerateOTPReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.IdRelation
import com.daltetix.opd.api.model.Image
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.InformationCenterSliderRes
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.LinkDeLinkFamilyMember
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors
import com.daltetix.opd.api.model.NotificationAllRead
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.api.model.OTPResponse
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.api.model.PrescriptionReq
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.api.model.RefundAcceptRejectReq
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.RescheduleAppointmentReq
import com.daltetix.opd.api.model.ShareReq
import com.daltetix.opd.api.model.SignOutReq
import com.daltetix.opd.api.model.SignUpFamilyMemberReqRes
import com.daltetix.opd.api.model.SignUpOtpVerifyReq
import com.daltetix.opd.api.model.SignUpOtpVerifyRes
import com.daltetix.opd.api.model.SignUpReqRes
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.api.model.UpdateFamilyMemberPermissions
import com.daltetix.opd.api.model.UpdateFamilyMemberProfileReq
import com.daltetix.opd.api.model.UpdateProfileReq
import com.daltetix.opd.api.model.UpdateProfileReqWithoutEmail
import com.daltetix.opd.api.model.UploadSuccess
import com.daltetix.opd.api.model.User

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is abstract, so calls only work through the proxy built by Retrofit.create. Kotlin
 * resolves default argument values at the call site before Retrofit sees them. That is how
 * optional filters fall back to null and then drop out of the query string.
 */
interface OyeHelpService {

    /**
     * Sign Up apis
     */
    @Headers("Content-Type: application/json")
    @POST("user/generateSignUpOTP")
    fun generateSignUpOTP(@Body generateOTPReq: GenerateOTPReq): Observable<BaseResponse<OTPResponse>>

    /**
     * Posts the completed patient sign-up form. The reply carries an AuthResponse, the same
     * payload type that the password, OTP and doctor sign-up endpoints return.
     */
    @Headers("Content-Type: application/json")
    @POST("user/patientSignUp")
    fun signUp(@Body patientSignUp: SignUpReqRes): Observable<BaseResponse<AuthResponse>>

    /**
     * Posts the sign-up OTP check. The outcome decodes as SignUpOtpVerifyRes, which differs from
     * the OTPResponse that the generate calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("user/verifyOTP")
    fun verifySignUpOTP(@Body signUpOtpVerifyReq: SignUpOtpVerifyReq): Observable<BaseResponse<SignUpOtpVerifyRes>>

    /**
     * Shares GenerateOTPReq and the OTPResponse result with the sign-up and sign-in OTP
     * generators. Only the path under user/ differs, so the same request object can be sent to any
     * of them.
     */
    @Headers("Content-Type: application/json")
    @POST("user/generateUserLinkingOTP")
    fun generateUserLinkingOTP(@Body generateOTPReq: GenerateOTPReq): Observable<BaseResponse<OTPResponse>>

    /**
     * Sign In apis
     */
    @Headers("Content-Type: application/json")
    @POST("user/generateSignInOTP")
    fun generateSignInOTP(@Body generateOTPReq: GenerateOTPReq): Observable<BaseResponse<OTPResponse>>

    /**
     * Sends AuthReq as JSON. Through Retrofit's RxJava adapter, a non-2xx reply reaches the
     * subscriber as onError rather than as a decoded envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("user/signInWithPassword")
    fun signInWithPassword(@Body authReq: AuthReq): Observable<BaseResponse<AuthResponse>>

    /**
     * The body type is OTPResponse, the same model that generateSignInOTP wraps in its reply. A
     * value received there can therefore be filled in and posted back here.
     */
    @Headers("Content-Type: application/json")
    @POST("user/signInWithOtp")
    fun signInWithOTP(@Body otpResponse: OTPResponse): Observable<BaseResponse<AuthResponse>>

    /**
     * A Completable discards any response body, so subscribers learn only whether the HTTP status
     * was successful.
     */
    @Headers("Content-Type: application/json")
    @POST("fcm/registerDevice")
    fun registerDevice(@Body fcmRegisterReq: FCMRegisterReq): Completable

    /**
     * Takes the same FCMRegisterReq as registerDevice, so one request object can drive both
     * registration and removal.
     */
    @Headers("Content-Type: application/json")
    @POST("fcm/deregisterDevice")
    fun deRegisterDevice(@Body fcmRegisterReq: FCMRegisterReq): Completable

    /**
     * Sign Out api
     */
    @Headers("Content-Type: application/json")
    @POST("user/signOut")
    fun signOut(@Body signOutReq: SignOutReq):Observable<BaseResponse<AuthResponse>>

    /**
     * Forgot and verify Password apis
     */
    @Headers("Content-Type: application/json")
    @POST("user/forgotPasswordSendEmail")
    fun forgotPasswordSendEmail(@Body forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq): Observable<BaseResponse<ForgotPasswordSendEmailRes>>

    /**
     * Uses the same request and response types as forgotPasswordSendEmail. The caller tells the
     * two steps apart only by which method it invokes.
     */
    @Headers("Content-Type: application/json")
    @POST("user/forgotPasswordVerifyOTP")
    fun forgotPasswordVerifyOTP(@Body forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq): Observable<BaseResponse<ForgotPasswordSendEmailRes>>

    /**
     * The third endpoint sharing ForgotAndVerifyPasswordReq. Because it returns Completable, no
     * envelope or message is decoded, only success or failure.
     */
    @Headers("Content-Type: application/json")
    @POST("user/forgotPasswordSetNewPassword")
    fun forgotPasswordSetNewPassword(@Body forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq): Completable


    /**
     * Terms and Condition apis
     */
    @Headers("Content-Type: application/json")
    @POST("user/getTnCAcceptedStatusByEmail")
    fun getTAndCByEmail(@Body generateEmailTCReq: GenerateEmailTCReq): Observable<BaseResponse<GenerateMobileEmailTCRes>>

    /**
     * Mirrors getTAndCByEmail but is keyed by mobile instead of email. Both decode into
     * GenerateMobileEmailTCRes.
     */
    @Headers("Content-Type: application/json")
    @POST("user/getTnCAcceptedStatusByMobile")
    fun getTAndCByMobile(@Body generateMobileTCReq: GenerateMobileTCReq): Observable<BaseResponse<GenerateMobileEmailTCRes>>

    /**
     * Profile Image
     */
    @GET("user/doctorAccount/profileImage")
    @Headers("Content-Type: application/json")
    fun getProfileImage(): Observable<BaseResponse<Image>>

    /**
     * Force update and build details api's
     */
    @GET("mobileApp/{device_type_version}")
    @Headers("Content-Type: application/json")
    fun forceUpdateCheck(@Path("device_type_version") device_type_version: String): Observable<BaseResponse<List<BuildDetails>>>

    /**
     * All Permission list
     */
    @GET("familyMember/getAllPermissions")
    @Headers("Content-Type: application/json")
    fun getAllPermissions(): Observable<BaseResponse<List<Permission>>>

    /**
     * Both ids fill path segments in declaration order. For example, grantor "12" and grantee "34"
     * yield familyMember/getGrantedPermissions/12/34. Retrofit URL-encodes each value, so a slash
     * inside an id cannot add a segment.
     */
    @GET("familyMember/getGrantedPermissions/{grantor_id}/{grantee_id}")
    @Headers("Content-Type: application/json")
    fun getGrantedPermissions(
        @Path("grantor_id") grantor_id: String,
        @Path("grantee_id") grantee_id: String
    ): Observable<BaseResponse<List<Permission>>>

    /**
     * The reply decodes as an Account, not as a Permission list like the two permission reads
     * above.
     */
    @Headers("Content-Type: application/json")
    @PUT("familyMember/updateFamilyMemberPermissions")
    fun updateFamilyMemberPermission(@Body updateFamilyMemberPermissions: UpdateFamilyMemberPermissions): Observable<BaseResponse<Account>>

    /**
     * Family Member List
     */
    @GET("familyMember/getAllMembers")
    @Headers("Content-Type: application/json")
    fun getAllFamilyMembers(
        @Query("page") page: Int? = null,
        @Query("page_size") page_size: Int? = null,
        @Query("action") action: String? = null
    ): Observable<BaseResponse<FamilyMembersRes>>

    /**
     * The same SignUpFamilyMemberReqRes type serves as the request body and as the decoded payload
     * of the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("familyMember/addNewMember")
    fun addNewFamilyMember(@Body signUpFamilyMemberReqRes: SignUpFamilyMemberReqRes): Observable<BaseResponse<SignUpFamilyMemberReqRes>>

    /**
     * One PUT covers both linking and delinking. The LinkDeLinkFamilyMember body is the only
     * input, so it alone selects the action, and the reply decodes into the same type.
     */
    @Headers("Content-Type: application/json")
    @PUT("familyMember/linkDelinkMember")
    fun linkDelinkFamilyMember(@Body linkDeLinkFamilyMember: LinkDeLinkFamilyMember): Observable<BaseResponse<LinkDeLinkFamilyMember>>

    /**
     * Country, State and City
     */

    @GET("user/getAllCountries")
    @Headers("Content-Type: application/json")
    fun getAllCountries(): Observable<BaseResponse<List<Country>>>

    /**
     * The Int is rendered in the path, so countryId = 5 requests user/getStatesByCountryID/5.
     * States come back as a list of IdName.
     */
    @GET("user/getStatesByCountryID/{countryId}")
    @Headers("Content-Type: application/json")
    fun getStatesByCountryID(@Path("countryId") countryId: Int): Observable<BaseResponse<List<IdName>>>

    /**
     * Same shape as the state lookup, one level down: stateId = 7 requests
     * user/getCitiesByStateID/7.
     */
    @GET("user/getCitiesByStateID/{stateId}")
    @Headers("Content-Type: application/json")
    fun getCitiesByStateID(@Path("stateId") stateId: Int): Observable<BaseResponse<List<IdName>>>

    /**
     * User Account
     */
    @GET("user/patientAccount")
    @Headers("Content-Type: application/json")
    fun getUser(@Query("user_id") user_id: String? = null): Observable<BaseResponse<Account>>

    /**
     * Three methods PUT to user/patientAccount and differ only in body type. The JSON sent is
     * whatever fields the chosen model serializes, so choosing among the three decides what
     * reaches the server.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/patientAccount")
    fun updateProfile(@Body updateProfileReq: UpdateProfileReq): Observable<BaseResponse<Account>>

    /**
     * Same path and verb as updateProfile but with a different request model, so only the
     * serialized fields differ.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/patientAccount")
    fun updateProfileWithoutEmail(@Body updateProfileReqWithoutEmail: UpdateProfileReqWithoutEmail): Observable<BaseResponse<Account>>

    /**
     * The third PUT to user/patientAccount. For all three, the reply decodes as an Account.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/patientAccount")
    fun updateFamilyMemberProfile(@Body updateFamilyMemberProfileReq: UpdateFamilyMemberProfileReq): Observable<BaseResponse<Account>>

    /**
     * Favourites are changed through this single POST body. The Completable carries no updated
     * list; getAllFavDoctors is the call here that returns favourites.
     */
    @Headers("Content-Type: application/json")
    @POST("user/markUnmarkFavDoctors")
    fun markUnMarkFavDoctors(@Body markUnMarkFavDoctors: MarkUnMarkFavDoctors): Completable

    /**
     * Reads the doctor's account into the same Account model that the patient reads use, and takes
     * no id parameter.
     */
    @GET("user/doctorAccount")
    @Headers("Content-Type: application/json")
    fun getDoctorAccount(): Observable<BaseResponse<Account>>

    /**
     * Education details decode into their own DoctorAccountEducation model instead of Account.
     */
    @GET("user/doctorAccountEducation")
    @Headers("Content-Type: application/json")
    fun getDoctorAccountEducation(): Observable<BaseResponse<DoctorAccountEducation>>

    /**
     * This GET and the PUT below share the path and the DoctorAccountTools model. A fetched value
     * can therefore be edited and sent back whole.
     */
    @GET("user/doctorAccountTools")
    @Headers("Content-Type: application/json")
    fun getDoctorAccountTools(): Observable<BaseResponse<DoctorAccountTools>>

    /**
     * The reply decodes into the same DoctorAccountTools type that was sent as the body.
     */
    @PUT("user/doctorAccountTools")
    @Headers("Content-Type: application/json")
    fun updateDoctorAccountTools(@Body doctorAccountTools: DoctorAccountTools): Observable<BaseResponse<DoctorAccountTools>>

    /**
     * Reads into DoctorProfileSchedule, while the update below sends and receives DoctorSchedule.
     * A fetched value cannot be posted back without converting between the two models.
     */
    @GET("user/doctorSchedule")
    @Headers("Content-Type: application/json")
    fun getDoctorSchedule(): Observable<BaseResponse<DoctorProfileSchedule>>

    /**
     * Accepts a DoctorSchedule body and returns the same type inside the envelope.
     */
    @PUT("user/doctorSchedule")
    @Headers("Content-Type: application/json")
    fun updateDoctorSchedule(@Body doctorSchedule: DoctorSchedule): Observable<BaseResponse<DoctorSchedule>>

    /**
     * A separate path from user/doctorSchedule. Here one model, DoctorAccountSchedule, serves both
     * the GET and the PUT.
     */
    @GET("user/doctorAccountSchedule")
    @Headers("Content-Type: application/json")
    fun getDoctorAccountSchedule(): Observable<BaseResponse<DoctorAccountSchedule>>

    /**
     * Writes a DoctorAccountSchedule and decodes the reply into the same type.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/doctorAccountSchedule")
    fun updateDoctorAccountSchedule(@Body doctorAccountSchedule: DoctorAccountSchedule): Observable<BaseResponse<DoctorAccountSchedule>>

    /**
     * Availability uses a single model for read and write, paired with updateDoctorAvailability
     * below on the same path.
     */
    @GET("user/availability")
    @Headers("Content-Type: application/json")
    fun getDoctorAvailability(): Observable<BaseResponse<Availability>>

    //Update Doctor Availability
    @Headers("Content-Type: application/json")
    @PUT("user/availability")
    fun updateDoctorAvailability(@Body availability: Availability): Observable<BaseResponse<Availability>>

    /**
     * Takes no parameters. The status decodes into ProfileStatusRes inside the envelope.
     */
    @GET("user/getProfileStatus")
    @Headers("Content-Type: application/json")
    fun getDoctorProfileStatus(): Observable<BaseResponse<ProfileStatusRes>>

    /**
     * A lookup list of IdName pairs with no filter or paging arguments.
     */
    @GET("user/getAllLanguages")
    @Headers("Content-Type: application/json")
    fun getLanguages(): Observable<BaseResponse<List<IdName>>>

    /**
     * Specializations come back the same way as languages, as an unpaged IdName list.
     */
    @GET("user/getAllSpecializations")
    @Headers("Content-Type: application/json")
    fun getSpecialization(): Observable<BaseResponse<List<IdName>>>

    /**
     * Unlike the other lookups, this list is wrapped in PaginateBaseResponse. Yet the method sends
     * no page or page_size query.
     */
    @GET("user/getAllHospitals")
    @Headers("Content-Type: application/json")
    fun getAllHospitals(): Observable<BaseResponse<PaginateBaseResponse<List<IdName>>>>

    /**
     * Neither parameter has a default, so callers must pass both explicitly. A null drops that key
     * from the query: ("fever", null) requests user/getAllSymptoms?symptom=fever.
     */
    @GET("user/getAllSymptoms")
    @Headers("Content-Type: application/json")
    fun getAllSympotoms(
        @Query("symptom") symptom: String?,
        @Query("page") page: Int?
    ): Observable<BaseResponse<SymptomSearchRes>>

    /**
     * Relations decode as IdRelation entries rather than the IdName pairs used by the other
     * lookups.
     */
    @GET("familyMember/getAllRelations ")
    @Headers("Content-Type: application/json")
    fun getAllRelations(): Observable<BaseResponse<List<IdRelation>>>

    /**
     * From the caller's view this POST only signals completion or error; no payload is decoded.
     */
    @Headers("Content-Type: application/json")
    @POST("user/notifyMe")
    fun notifyMe(@Body notifyMe: NotifyMe): Completable

    /**
     * The reply payload decodes as ChangePassword, the same type as the request body.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/changePassword")
    fun changePassword(@Body changePassword: ChangePassword): Observable<BaseResponse<ChangePassword>>

    /**
     * Doctor registration posts DocSignUpReqRes and, like patient signUp, yields an AuthResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("user/doctorSignUp")
    fun doctorSignUp(@Body docSignUpReqRes: DocSignUpReqRes): Observable<BaseResponse<AuthResponse>>

    /**
     * Doctor Search
     */
    @GET("user/doctorSearch")
    @Headers("Content-Type: application/json")
    fun searchDoctors(
        @Query("first_name_last_name") first_name_last_name: String? = null,
        @Query("last_name") last_name: String? = null,
        @Query("gender") gender: String? = null,
        @Query("city") city: String? = null,
        @Query("specialization") specialization: String? = null,
        @Query("language") language: String? = null,
        @Query("physical_mode") physical_mode: String? = null,
        @Query("digital_mode") digital_mode: String? = null,
        @Query("availability") availability: String? = null,
        @Query("hospital") hospital: String? = null,
        @Query("page") page: Int? = null,
        @Query("page_size") page_size: Int? = null,
        @Query("logical_or_ids") logical_or_ids: String? = null,
        @Query("multiple_filter") multiple_filter: String? = null,
        @Query("years_of_experience") years_of_experience: String? = null,
        @Query("sort_order") sort_order: String? = null,
        @Query("consultation_charges") consultation_charges: String? = null
    ): Observable<BaseResponse<DoctorSearchRes>>

    /**
     * This method declares no Content-Type header, like getAllFavDoctors below, unlike most GETs
     * in this interface. The reply is an unpaged list of DoctorNameList.
     */
    @GET("user/getAllDoctors")
    fun getAllDoctors(): Observable<BaseResponse<List<DoctorNameList>>>

    /**
     * Doctor Favorite List
     */
    @GET("user/getAllFavDoctors")
    fun getAllFavDoctors(
        @Query("page") page: Int? = null,
        @Query("page_size") page_size: Int? = null
    ): Observable<BaseResponse<DoctorSearchRes>>

    /**
     * Doctor Profile by ID
     */
    @GET("user/doctorProfile/{id}")
    @Headers("Content-Type: application/json")
    fun getDoctorProfile(@Path("id") id: String): Observable<BaseResponse<DocttorProfile>>

    /**
     * Book Appointment
     */
    @Headers("Content-Type: application/json")
    @POST("appointment/getavailableslots")
    fun getAvailableTimeSlots(@Body availableSlotReq: AvailableSlotReq): Observable<BaseResponse<AvailableSlots>>

    /**
     * Posts AppointmentReq and decodes an AppointmentRes from the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("appointment/patient/setappointment/")
    fun setAppointment(@Body appointmentReq: AppointmentReq): Observable<BaseResponse<AppointmentRes>>

    /**
     * Appointment
     */

    @GET("appointment/getappointmentsearch/{is_admin_portal}")
    @Headers("Content-Type: application/json")
    fun getAppointments(
        @Path("is_admin_portal") is_admin_portal: Boolean? = false,
        @Query("page") page: Int? = null,
        @Query("page_size") page_size: Int? = null,
        @Query("status") status: String? = null,
        @Query("start_date") start_date: String? = null,
        @Query("end_date") end_date: String? = null,
        @Query("consultation_tool") consultation_tool: String? = null,
        @Query("multiple") multiple: String? = null
    ): Observable<BaseResponse<AppointmentFilterRes>>

    /**
     * A single appointment decodes into AppointmentFilterRes, the same type getAppointments
     * returns. getAppointments needs a non-null is_admin_portal, because Retrofit rejects null
     * path values; its default false yields appointment/getappointmentsearch/false.
     */
    @GET("appointment/getappointment/{id}")
    @Headers("Content-Type: application/json")
    fun getAppointmentDetail(@Path("id") id: String): Observable<BaseResponse<AppointmentFilterRes>>

    /**
     * A DELETE with both values in the path. With id "a1" and duration "15" it requests
     * appointment/patient/completeappointment/a1/15, and reserved characters in either value are
     * percent-encoded.
     */
    @DELETE("appointment/patient/completeappointment/{id}/{duration}")
    @Headers("Content-Type: application/json")
    fun completeAppointment(
        @Path("id") id: String,
        @Path("duration") duration: String
    ): Completable

    /**
     * Builds exactly the same DELETE request as completeAppointment: same path template, same
     * parameters and a Completable result.
     */
    @DELETE("appointment/patient/completeappointment/{id}/{duration}")
    @Headers("Content-Type: application/json")
    fun finishConsultation(
        @Path("id") id: String,
        @Path("duration") duration: String
    ): Completable

    /**
     * The free-text reason travels as a path segment, so it is percent-encoded. "not well" becomes
     * not%20well, and a slash becomes %2F instead of splitting the path.
     */
    @DELETE("appointment/patient/cancelappointment/{id}/{cancel_reason}")
    @Headers("Content-Type: application/json")
    fun cancelAppointment(
        @Path("id") id: String,
        @Path("cancel_reason") cancel_reason: String
    ): Completable


    /**
     * Unlike cancel and complete, rescheduling sends its data as a JSON body via POST. Only
     * success or failure is reported.
     */
    @Headers("Content-Type: application/json")
    @POST("appointment/patient/rescheduleappointment")
    fun rescheduleAppointment(@Body rescheduleAppointmentReq: RescheduleAppointmentReq): Completable

    /**
     * Consultations
     */
    @Headers("Content-Type: application/json")
    @POST("appointment/patient/createconsultation")
    fun createConsultation(@Body consultationReq: ConsultationReq): Observable<BaseResponse<ConsultationRes>>

    /**
     * A PUT with a JSON body; the Completable ignores any response payload.
     */
    @Headers("Content-Type: application/json")
    @PUT("appointment/patient/consultationsetactive")
    fun setConsultationActive(@Body consultationActiveReq: ConsultationActiveReq): Completable

    /**
     * Nine query parameters with no defaults, so every argument must be supplied. Null ones are
     * omitted and the rest appear in declaration order: page = 1 and payment_status = "paid" with
     * all others null gives appointment/patient/consultationlist?page=1&payment_status=paid.
     */
    @GET("appointment/patient/consultationlist")
    @Headers("Content-Type: application/json")
    fun getAllConsultation(
        @Query("page") page: Int?,
        @Query("id") id: Int?,
        @Query("doctor_name") doctor_name: String?,
        @Query("patient_name") patient_name: String?,
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("consultation_tool") consultation_tool: String?,
        @Query("payment_status") payment_status: String?,
        @Query("primary_consultation_id") primary_consultation_id: Int?
    ): Observable<BaseResponse<ConsultationListRes>>

    /**
     * Returns the consultation users as a plain, unpaged User list.
     */
    @GET("appointment/patient/consultationusers")
    @Headers("Content-Type: application/json")
    fun getConsultationUser(): Observable<BaseResponse<List<User>>>

    /**
     * The id is a String path value here, whereas getAllConsultation filters by an Int id query.
     */
    @GET("appointment/consultation/{id}")
    @Headers("Content-Type: application/json")
    fun getConsultationDetail(@Path("id") id: String): Observable<BaseResponse<Consulatation>>

    /**
     * All Appointments
     */
    @GET("appointment/all")
    @Headers("Content-Type: application/json")
    fun getAllAppointments(): Observable<BaseResponse<List<Appointments>>>

    /**
     * E-Prescriptions
     */
    @Multipart
    @POST("eprescription/uploadPrescription")
    fun addDischargeSummary(
        @Part file: MultipartBody.Part,
        @Part("date") date: RequestBody,
        @Part("doctor_name") doctorName: RequestBody,
        @Part("clinic_name") clinic_name: RequestBody,
        @Part("file_name") fileName: RequestBody,
        @Part("hospital_phone") hospitalPhone: RequestBody,
        @Part("hospital_address") hospitalAddress: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("family_member_id") familyMemberId: RequestBody?
    ): Observable<BaseResponse<UploadSuccess>>

    /**
     * Sharing and unsharing go through one PUT, with the PrescriptionReq body selecting which. The
     * Completable reports only the outcome.
     */
    @Headers("Content-Type: application/json")
    @PUT("eprescription/shareUnsharePrescription")
    fun shareUnsharePrescriptiont(@Body prescriptionReq: PrescriptionReq): Completable

    /**
     * The Int id fills the path, as in downloadPrescription/9. The result is decoded by the
     * converter into Content inside the envelope rather than streamed as raw bytes.
     */
    @GET("eprescription/downloadPrescription/{reportId}")
    @Headers("Content-Type: application/json")
    fun downloadPrescription(@Path("reportId") reportId: Int): Observable<BaseResponse<Content>>

    @Multipart
    @POST("eprescription/uploadEPrescription")
    fun uploadEPrescription(
        @Part file: MultipartBody.Part,
        @Part("to_user_id") to_user_id: Int?,
        @Part("date") date: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("file_name") fileName: RequestBody
    ): Observable<BaseResponse<UploadSuccess>>

    /**
     * A paged list inside PaginateBaseResponse. All six filters are nullable with no defaults, and
     * null ones are dropped from the URL.
     */
    @GET("eprescription/getAllPrescriptions")
    @Headers("Content-Type: application/json")
    fun getAllPrescription(
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("patient_id") patient_id: Int?,
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("multiple_fields") multiple_fields: String?
    ): Observable<BaseResponse<PaginateBaseResponse<List<Prescription>>>>

    /**
     * Payments
     */
    @Headers("Content-Type: application/json")
    @POST("payment/razorpayCallback")
    fun setRazorPayCallBack(@Body razorPayReq: RazorPayReq): Observable<BaseResponse<RazorPayReq>>

    /**
     * A refund started from the doctor side; both the request and the reply payload use RefundReq.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/initiateRefundByDoctor")
    fun initiateRefundByDoctor(@Body refundReq: RefundReq): Observable<BaseResponse<RefundReq>>

    /**
     * Same shape as initiateRefundByDoctor, sent to the patient path instead.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/initiateRefundByPatient")
    fun initiateRefundByPatient(@Body refundReq: RefundReq): Observable<BaseResponse<RefundReq>>

    /**
     * The decision is sent as RefundAcceptRejectReq, but the reply decodes as RefundReq, like the
     * two initiate calls above.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/acceptRejectPatientRefundRequest")
    fun acceptRejectPatientRefundRequest(
        @Body refundAcceptRejectReq: RefundAcceptRejectReq
    ): Observable<BaseResponse<RefundReq>>

    /**
     * invoice_id = 42 requests payment/downloadInvoice/42. The result decodes into Content, like
     * the report and prescription downloads.
     */
    @GET("payment/downloadInvoice/{invoice_id}")
    @Headers("Content-Type: application/json")
    fun downloadInvoice(@Path("invoice_id") invoice_id: Int): Observable<BaseResponse<Content>>

    /**
     * Posts PaymentDeclinedReq and decodes the same type back from the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/setPaymentDeclinedReason")
    fun paymentDeclinedReason(
        @Body paymentDeclinedReq: PaymentDeclinedReq
    ): Observable<BaseResponse<PaymentDeclinedReq>>

    /**
     * Lab Results
     */
    @GET("report/getAllReportsForDoctor")
    @Headers("Content-Type: application/json")
    fun getAllReportsForDoctor(
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("patient_id") patient_id: Int?,
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("multiple_fields") multiple_fields: String?
    ): Observable<BaseResponse<PaginateBaseResponse<List<LabReport>>>>

    /**
     * Same query set and result type as getAllReportsForDoctor; only the path differs, so filter
     * values built for one fit the other.
     */
    @GET("report/getAllReportsForPatient")
    @Headers("Content-Type: application/json")
    fun getAllReportsForPatient(
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("patient_id") patient_id: Int?,
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("multiple_fields") multiple_fields: String?
    ): Observable<BaseResponse<PaginateBaseResponse<List<LabReport>>>>

    /**
     * Report categories arrive as an unpaged IdName list with no filters.
     */
    @GET("report/getAllReportCategories")
    @Headers("Content-Type: application/json")
    fun getAllReportCategories(): Observable<BaseResponse<List<IdName>>>

    /**
     * reportId fills the path segment. The result decodes into Content, matching
     * downloadPrescription.
     */
    @GET("report/downloadReport/{reportId}")
    @Headers("Content-Type: application/json")
    fun downloadReport(@Path("reportId") reportId: Int): Observable<BaseResponse<Content>>

    /**
     * The text fields are prebuilt RequestBody parts named in their annotations. family_member_id
     * may be null, in which case Retrofit omits that part; the other parts are non-null types.
     */
    @Multipart
    @POST("report/uploadReport")
    fun uploadReport(
        @Part file: MultipartBody.Part,
        @Part("performed_on") performed_on: RequestBody,
        @Part("test_name") test_name: RequestBody,
        @Part("lab_name") lab_name: RequestBody,
        @Part("file_name") fileName: RequestBody,
        @Part("family_member_id") family_member_id: RequestBody?
    ): Observable<BaseResponse<UploadSuccess>>

    /**
     * Report sharing mirrors shareUnsharePrescriptiont but takes a ShareReq body.
     */
    @Headers("Content-Type: application/json")
    @PUT("report/shareUnshareReport")
    fun shareUnshareReport(@Body shareReq: ShareReq): Completable

    /**
     * InformationCenter
     */


    @GET("get_information_center")
    @Headers("Content-Type: application/json")
    fun getInformationCenter(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("title") title: String?,
        @Query("list") list: String?
    ): Observable<BaseResponse<InformationCenterRes>>

    /**
     * Takes no parameters and decodes the slider files into InformationCenterSliderRes.
     */
    @GET("infoCenter/getSliderFiles")
    @Headers("Content-Type: application/json")
    fun getInformationCenterSlider(): Observable<BaseResponse<InformationCenterSliderRes>>

    /**
     * The String id fills the path, and the reply decodes as InformationCenterPDFContent rather
     * than the slider list type.
     */
    @GET("infoCenter/getSliderFileById/{id}")
    @Headers("Content-Type: application/json")
    fun getInformationCenterSliderById(@Path("id") id: String): Observable<BaseResponse<InformationCenterPDFContent>>

    /**
     * Same path as getInformationCenter but without the title query. With page = 1, pageSize = 10
     * and list = null it requests get_information_center?page=1&page_size=10.
     */
    @GET("get_information_center")
    @Headers("Content-Type: application/json")
    fun getInformationCenterVideo(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("list") list: String?
    ): Observable<BaseResponse<InformationCenterRes>>

    /**
     * Notification Center
     */

    @GET("fcm/getUserNotifications")
    @Headers("Content-Type: application/json")
    fun getNotification(
        @Query("page") pageNumber: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("is_read") isRead: Boolean?,
        @Query("read_by_platform") readByPlatform: String?
    ): Observable<BaseResponse<NotificationListRes>>

    /**
     * Marks one notification via the POST body and decodes a NotificationById back.
     */
    @Headers("Content-Type: application/json")
    @POST("fcm/readFCMNotification")
    fun readNotificationById(@Body notificationById: NotificationById): Observable<BaseResponse<NotificationById>>

    /**
     * Takes NotificationAllRead, but its reply decodes as NotificationById, the same payload type
     * as the single-read call.
     */
    @Headers("Content-Type: application/json")
    @POST("fcm/readAllFCMNotification")
    fun readAllFCMNotification(@Body notificationAllRead: NotificationAllRead): Observable<BaseResponse<NotificationById>>

}
