/*
 * Declares the HTTP contract between the app and its event web service as a Retrofit interface.
 * Each method maps to one POST against a path relative to the base URL set in ApiManager and
 * returns an unsent Call; Gson turns the JSON reply into the named wrapper type. Most requests
 * carry master_event_id, and many add user_id. Text-only requests are form-encoded with String
 * fields. Requests that carry files are multipart: the caller wraps each text value in a
 * RequestBody and supplies each file as a prebuilt MultipartBody.Part. Several methods share one
 * server path and differ only in the fields they send or the type that parses the reply.
 */
package fenrezo.Server;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import fenrezo.Cards.cardwrapper;
import fenrezo.Directory.DirectoryWrapper;
import fenrezo.EventsAndNews.NewsWrapper;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.Feedback.feedbackwrapper;
import fenrezo.Feedback.sendfeedbackwrapper;
import fenrezo.MomentsNew.momentswrapper;
import fenrezo.Notification.NotificationWrapper;
import fenrezo.Offer.offer_wrapper;
import fenrezo.Profile.UserWrapper;
import fenrezo.Profile.Userinfowrapper;
import fenrezo.Profile.state_wrapper;
import fenrezo.Settings.Setting_wrapper;
import fenrezo.businesslisting.BusinessWrapper;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.businesslisting.subcategory_wrapper;
import fenrezo.celebration.SendWishesWrapper;
import fenrezo.celebration.mybdaywisheswrapper;
import fenrezo.celebration.sendReplyWrapper;
import fenrezo.photo.PhotoWrapper;
import fenrezo.photo.YearlistWrapper;
import fenrezo.photo.YearwiseEventWrapper;
import fenrezo.photo.momentwrappernew;
import fenrezo.photo.momentyearwrapper;
import fenrezo.photos.PhotosWrapper;

public interface ApiEndpointInterface {


    /**
     * Sends mobile and master_event_id as form fields, and the reply is read as UserWrapper.
     * doLogin later posts the same two values together with an otp field.
     */
    @FormUrlEncoded
    @POST("generateOtp")
    Call<UserWrapper> generateOtp(@Field("mobile") String mobile,@Field("master_event_id") String event_id);

    /**
     * The method name and the path differ (getCards posts to sliderList), so search by path string
     * when matching server activity to a client call.
     */
    @FormUrlEncoded
    @POST("sliderList")
    Call<cardwrapper> getCards(@Field("master_event_id") String event_id);

    /**
     * offset is sent as text, so the caller converts a numeric position itself; 20 becomes
     * offset=20 in the form body. GetCommitee pages the same way and also returns
     * DirectoryWrapper.
     */
    @FormUrlEncoded
    @POST("directoryList")
    Call<DirectoryWrapper> GetDirectory(@Field("master_event_id") String event_id,@Field("user_id") String user_id,@Field("offset") String offset);

    /**
     * Identifies the user by user_id alone, with no master_event_id, unlike most calls here.
     */
    @FormUrlEncoded
    @POST("getUserById")
    Call<Userinfowrapper> getUserInfo(@Field("user_id") String user_id);

    /**
     * Sends the same two fields as getMyfavourite and gets the same EventsWrapper back; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("eventList")
    Call<EventsWrapper> getEvents(@Field("master_event_id") String event_id,@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("eventFavouriteList")
    Call<EventsWrapper> getMyfavourite(@Field("master_event_id") String event_id,@Field("user_id") String user_id);

    /**
     * type is passed through as free text and the client checks no values. The reply is read as
     * UserWrapper rather than an event type.
     */
    @FormUrlEncoded
    @POST("celebration")
    Call<UserWrapper> getCel(@Field("master_event_id") String event_id,@Field("user_id") String user_id,@Field("type")String type);

    /**
     * geteEventPhotos posts to the same moments path with the same single field but parses the
     * reply as momentwrappernew instead of PhotoWrapper. Gson fills only the fields whose JSON
     * names match the target type and leaves the others at their defaults.
     */
    @FormUrlEncoded
    @POST("moments")
    Call<PhotoWrapper> getPhotos(@Field("master_event_id") String event_id);

    /**
     * Retrofit percent-encodes form fields, so a message containing spaces or & cannot break the
     * field boundaries. The reply type is sendfeedbackwrapper, distinct from the feedbackwrapper
     * returned by GetFeedback.
     */
    @FormUrlEncoded
    @POST("sendFeedback")
    Call<sendfeedbackwrapper> SendFeddback(@Field("master_event_id") String event_id, @Field("user_id") String user_id, @Field("message") String message);

    /**
     * Keyed by both master_event_id and user_id, like GetFeedback and getwishes below.
     */
    @FormUrlEncoded
    @POST("notification")
    Call<NotificationWrapper> getNotification(@Field("master_event_id") String event_id, @Field("user_id") String user_id);

    /**
     * The Java parameter rsvp goes out under the field name event_id, next to master_event_id, so
     * the caller must pass the specific event's id in that slot. no_person, travel and food are
     * strings, so a count of 3 is sent as no_person=3.
     */
    @FormUrlEncoded
    @POST("QuestionRsvp")
    Call<EventsWrapper> RSVPQuestion(@Field("master_event_id") String event_id, @Field("event_id") String rsvp, @Field("user_id") String user_id,@Field("no_person") String no_person,@Field("travel") String travel,@Field("food") String food);

    /**
     * EventFavourite sends the same four field names in the same order to eventFavourite. Swapping
     * the two calls would compile but reach the wrong server action.
     */
    @FormUrlEncoded
    @POST("eventRsvp")
    Call<EventsWrapper> SendRSVP(@Field("master_event_id") String master_event_id,@Field("event_id") String event_id, @Field("user_id") String user_id,@Field("status") String status);

    /**
     * Fetches news with master_event_id as the only field.
     */
    @FormUrlEncoded
    @POST("getNews")
    Call<NewsWrapper> Getnews(@Field("master_event_id") String event_id);

    /**
     * Reads feedback through the feedback path; sending feedback goes to sendFeedback through
     * SendFeddback.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<feedbackwrapper> GetFeedback(@Field("master_event_id") String event_id, @Field("user_id") String user_id);

    /**
     * Posts to cubeBulletin and parses into PhotosWrapper from the photos package, not
     * PhotoWrapper from the photo package used by getPhotos.
     */
    @FormUrlEncoded
    @POST("cubeBulletin")
    Call<PhotosWrapper> getPhoto(@Field("master_event_id") String event_id);

    /**
     * Same path and field as getPhotos; only the reply type momentwrappernew differs.
     */
    @FormUrlEncoded
    @POST("moments")
    Call<momentwrappernew> geteEventPhotos(@Field("master_event_id") String event_id);

    /**
     * Takes only master_event_id and returns offer_wrapper.
     */
    @FormUrlEncoded
    @POST("offers")
    Call<offer_wrapper> GetOffer(@Field("master_event_id") String event_id);

    /**
     * momentsNew is a separate path from moments, with its own momentswrapper type.
     */
    @FormUrlEncoded
    @POST("momentsNew")
    Call<momentswrapper> getMoments(@Field("master_event_id") String event_id);

    /**
     * The only call keyed solely by fk_national_network_branch_id. It sends neither
     * master_event_id nor user_id, yet the reply parses into DirectoryWrapper like the directory
     * calls.
     */
    @FormUrlEncoded
    @POST("nationalNetworkMemberList")
    Call<DirectoryWrapper> GetNetworkList(@Field("fk_national_network_branch_id") String fk_national_network_branch_id);

    /**
     * Returns state_wrapper for the given master event.
     */
    @FormUrlEncoded
    @POST("stateList")
    Call<state_wrapper> getStateList(@Field("master_event_id") String event_id);

    /**
     * Returns categorywrappe. getBusinessSubcategory and both b2bstallInfo calls send an
     * fk_category_id field alongside master_event_id.
     */
    @FormUrlEncoded
    @POST("categoryList")
    Call<categorywrappe> getBusinesscategory(@Field("master_event_id") String event_id);

    /**
     * Needs an fk_category_id in addition to master_event_id, so the caller must already hold a
     * category id before asking for subcategories.
     */
    @FormUrlEncoded
    @POST("subCategoryList")
    Call<subcategory_wrapper> getBusinessSubcategory(@Field("master_event_id") String event_id, @Field("fk_category_id") String fk_category_id);

    @FormUrlEncoded
    @POST("b2bstallInfo")
    Call<BusinessWrapper> getBListingData(@Field("master_event_id") String event_id, @Field("fk_category_id") String fk_category_id);

    @FormUrlEncoded
    @POST("b2bstallInfo")
    Call<BusinessWrapper> getBListingDatacat(@Field("master_event_id") String event_id, @Field("fk_category_id") String fk_category_id ,@Field("fk_state_id") String fk_state_id);

    /**
     * search carries the raw query text, form-encoded. There is no offset field here, unlike
     * GetDirectory and GetCommitee.
     */
    @FormUrlEncoded
    @POST("searchDirectoryList")
    Call<DirectoryWrapper> SearchDirectory(@Field("master_event_id") String event_id,@Field("user_id") String user_id,@Field("search") String search);

    @Multipart
    @POST("sendSuggestion")
    Call<EventsWrapper> SendSuggestion(@Part("master_event_id") RequestBody event_id,@Part("user_id") RequestBody user_id,@Part("message") RequestBody message, @Part MultipartBody.Part image);

    /**
     * The Java parameter replay fills the part named reply. Like SendSuggestion, the image part is
     * unnamed and must carry its own name and filename.
     */
    @Multipart
    @POST("sendWishes")
    Call<SendWishesWrapper> SendWishes(@Part("master_event_id") RequestBody event_id,@Part("user_id") RequestBody user_id,@Part("to_user_id") RequestBody to_user_id,@Part("message") RequestBody message,@Part("reply") RequestBody replay, @Part MultipartBody.Part image);

    /**
     * Form-encoded, keyed by id rather than user_id. reply is sent as a plain field, not a
     * multipart part as in SendWishes.
     */
    @FormUrlEncoded
    @POST("sendReply")
    Call<sendReplyWrapper> SendReply(@Field("master_event_id") String event_id,@Field("id") String id,@Field("reply") String reply);

    /**
     * The reply is read as mybdaywisheswrapper.
     */
    @FormUrlEncoded
    @POST("myWishes")
    Call<mybdaywisheswrapper> getwishes(@Field("master_event_id") String event_id,@Field("user_id") String user_id);

    /**
     * Posts to the general settings path but sends only spouse_visible, whose value is passed
     * through as text.
     */
    @FormUrlEncoded
    @POST("settings")
    Call<Setting_wrapper> SetSpouseVisiblity(@Field("master_event_id") String master_event_id,@Field("user_id") String user_id,@Field("spouse_visible") String spouseVisiblity);


    @FormUrlEncoded
    @POST("updateBasicInfo")
    Call<UserWrapper> UpdateUserNew(@Field("master_event_id") String master_event_id,
                                    @Field("user_id") String user_id,
                                    @Field("first_name") String first_name,
                                    @Field("middle_name")String middle_name,
                                    @Field("last_name") String last_name,
                                    @Field("mobile") String mobile);


    /**
     * event_id goes out as master_event_id and event_id2 as event_id; the same mapping SendRSVP
     * uses, but on eventFavourite.
     */
    @FormUrlEncoded
    @POST("eventFavourite")
    Call<EventsWrapper> EventFavourite(@Field("master_event_id") String event_id,
                                       @Field("event_id") String event_id2,
                                       @Field("user_id") String user_id,
                                       @Field("status") String status);

    /**
     * Full profile update with 36 text parts and two unnamed image parts. Every argument is a
     * RequestBody, so a misordered call still compiles and sends values under the wrong part
     * names. Some parameter names differ from their parts: visibility is sent as matrimony, status
     * as marital_status and local_add as rajasthan_address. A null argument, such as a missing
     * image, is left out of the body.
     */
    @Multipart
    @POST("updateBasicInfo")
    Call<UserWrapper> UpdateUser(@Part("master_event_id") RequestBody event_id,
                                 @Part("user_id") RequestBody user_id,
                                 @Part("first_name") RequestBody fname,
                                 @Part("middle_name")RequestBody mname,
                                 @Part("last_name") RequestBody lname,
                                 @Part("gender") RequestBody gender,
                                 @Part("mobile")RequestBody mobile,
                                 @Part("mobile2") RequestBody mobile2,
                                 @Part("email")RequestBody email,
                                 @Part("dob") RequestBody dob,
                                 @Part("doa")RequestBody doa,
                                 @Part("spouse") RequestBody spouse,
                                 @Part("spouse_mobile") RequestBody s_mobile,
                                 @Part("company") RequestBody company,
                                 @Part("company_phone")RequestBody ph_no_office,
                                 @Part("company_email") RequestBody company_email,
                                 @Part("company_address") RequestBody add,
                                 @Part("company_pincode") RequestBody pincode,
                                 @Part("company_website") RequestBody website,
                                 @Part("business_category") RequestBody cat,
                                 @Part("fk_category_id") RequestBody fkcat,
                                 @Part("fk_subcategory_id")RequestBody fksubcat,
                                 @Part("group") RequestBody group_id,
                                 @Part("residence_phone") RequestBody phno_res,
                                 @Part("residence_phone2") RequestBody alternate_res,
                                 @Part("residence_address") RequestBody res_add,
                                 @Part("residence_city") RequestBody city,
                                 @Part("residence_pincode") RequestBody pincode_res,
                                 @Part("rajasthan_address")RequestBody local_add,
                                 @Part("facebook") RequestBody fb,
                                 @Part("twitter") RequestBody twitter,
                                 @Part("whatsapp") RequestBody whatsapp,
                                 @Part("linkedin") RequestBody linkedin,
                                 @Part("googlePlus") RequestBody gplus,
                                 @Part("matrimony") RequestBody visibility,
                                 @Part("marital_status") RequestBody status,
                                 @Part MultipartBody.Part image,
                                 @Part MultipartBody.Part image1);




    /**
     * Smaller multipart form of updateBasicInfo: no doa, spouse, social, matrimony, marital_status
     * or fk_subcategory_id parts, and a single image. Here local_add is sent as residence_state,
     * while in UpdateUser the same parameter name goes out as rajasthan_address.
     */
    @Multipart
    @POST("updateBasicInfo")
    Call<UserWrapper> UpdateUsernew(@Part("master_event_id") RequestBody event_id,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("first_name") RequestBody fname,
                                    @Part("middle_name")RequestBody mname,
                                    @Part("last_name") RequestBody lname,
                                    @Part("gender") RequestBody gender,
                                    @Part("mobile")RequestBody mobile,
                                    @Part("mobile2") RequestBody mobile2,
                                    @Part("email")RequestBody email,
                                    @Part("dob") RequestBody dob,
                                    @Part("company") RequestBody company,
                                    @Part("company_phone")RequestBody ph_no_office,
                                    @Part("company_email") RequestBody company_email,
                                    @Part("company_address") RequestBody add,
                                    @Part("company_pincode") RequestBody pincode,
                                    @Part("company_website") RequestBody website,
                                    @Part("business_category") RequestBody cat,
                                    @Part("fk_category_id") RequestBody fkcat,
                                    @Part("group") RequestBody group_id,
                                    @Part("residence_phone") RequestBody phno_res,
                                    @Part("residence_phone2") RequestBody alternate_res,
                                    @Part("residence_address") RequestBody res_add,
                                    @Part("residence_state")RequestBody local_add,
                                    @Part("residence_city") RequestBody city,
                                    @Part("residence_pincode") RequestBody pincode_res,
                                    @Part MultipartBody.Part image);



    /**
     * Posts to membershipRegistration, the path that registerUserInfo and familyregister also use
     * with other parts; this form has no user_id part. The spouse value travels under the part
     * name spous. Argument order differs from UpdateUser (email comes before mobile here), so
     * calls cannot be copied between the two.
     */
    @Multipart
    @POST("membershipRegistration")
    Call<UserWrapper> registerUser(@Part("master_event_id") RequestBody event_id,
                                   @Part("first_name") RequestBody fname,
                                   @Part("middle_name")RequestBody mname,
                                   @Part("last_name") RequestBody lname,
                                   @Part("gender") RequestBody gender,
                                   @Part("email")RequestBody email,
                                   @Part("mobile")RequestBody mobile,
                                   @Part("mobile2") RequestBody mobile2,
                                   @Part("dob") RequestBody dob,
                                   @Part("doa") RequestBody doa,
                                   @Part("spous")RequestBody spous,
                                   @Part("company") RequestBody company,
                                   @Part("business_category") RequestBody cat,
                                   @Part("company_pincode") RequestBody pincode,
                                   @Part("company_address") RequestBody add,
                                   @Part("group") RequestBody group_id,
                                   @Part("residence_state")RequestBody local_add,
                                   @Part("company_phone")RequestBody ph_no_office,
                                   @Part("company_website") RequestBody company_website,
                                   @Part("company_email") RequestBody company_email,
                                   @Part("residence_phone") RequestBody phno_res,
                                   @Part("residence_phone2") RequestBody alternate_res,
                                   @Part("residence_address") RequestBody res_add,
                                   @Part("residence_city") RequestBody city,
                                   @Part("residence_pincode") RequestBody pincode_res,
                                   @Part("rajasthan_address")RequestBody resident_add,
                                   @Part("facebook") RequestBody fb,
                                   @Part("twitter") RequestBody twitter,
                                   @Part("whatsapp") RequestBody whatsapp,
                                   @Part("linkedin") RequestBody linkedin,
                                   @Part("googlePlus") RequestBody gplus,
                                   @Part("matrimony") RequestBody visibility,
                                   @Part("marital_status") RequestBody status,
                                   @Part MultipartBody.Part image,
                                   @Part MultipartBody.Part image1);


    /**
     * Four text parts and no image. It is still multipart, so each value must be wrapped in a
     * RequestBody even though no file is sent.
     */
    @Multipart
    @POST("membershipRegistration")
    Call<UserWrapper> registerUserInfo(@Part("master_event_id") RequestBody event_id,
                                   @Part("first_name") RequestBody fname,
                                   @Part("last_name") RequestBody lname,
                                   @Part("mobile")RequestBody mobile);


    /**
     * Two methods are named registerFamilyInfo, and Java picks one by argument count. This
     * seven-argument form posts to familyMemberRegistration; the twenty-two-argument form below
     * posts to matrimonyRegistration.
     */
    @Multipart
    @POST("familyMemberRegistration")
    Call<UserWrapper> registerFamilyInfo(@Part("member_name") RequestBody member_name,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("member_relation") RequestBody member_relation,
                                   @Part("member_gender") RequestBody member_gender,
                                   @Part("member_phone") RequestBody member_phone,
                                   @Part("family_id") RequestBody family_id,
                                   @Part MultipartBody.Part image);


    /**
     * user_id comes near the end here, after relation, unlike most calls that send it second.
     */
    @Multipart
    @POST("matrimonyRegistration")
    Call<UserWrapper> registerFamilyInfo(@Part("master_event_id") RequestBody event_id,
                                     @Part("first_name") RequestBody first_name,
                                     @Part("middle_name")RequestBody middle_name,
                                     @Part("last_name")RequestBody last_name,
                                     @Part("gender")RequestBody gender,
                                     @Part("email")RequestBody email,
                                     @Part("mobile")RequestBody mobile,
                                     @Part("dob")RequestBody dob,
                                     @Part("company")RequestBody company,
                                     @Part("business_category")RequestBody bcategory,
                                     @Part("company_pincode") RequestBody cpincode,
                                     @Part("company_phone") RequestBody cphone,
                                    @Part("company_website")RequestBody cweb,
                                    @Part("company_email") RequestBody ce ,
                                    @Part("residence_phone") RequestBody resph,
                                    @Part("residence_address") RequestBody res_add,
                                    @Part("residence_city") RequestBody rcity,
                                    @Part("residence_pincode") RequestBody respine,
                                    @Part("rajasthan_address") RequestBody rajadd,
                                    @Part("relation") RequestBody relatin,
                                    @Part("user_id") RequestBody user_id,
                                     @Part MultipartBody.Part image);



    /**
     * Same parts as the familyMemberRegistration overload plus member_id, posted to
     * updateFamilyMember.
     */
    @Multipart
    @POST("updateFamilyMember")
    Call<UserWrapper> updateKid(@Part("member_name") RequestBody member_name,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("member_relation") RequestBody member_relation,
                                   @Part("member_gender") RequestBody member_gender,
                                   @Part("member_phone") RequestBody member_phone,
                                   @Part("family_id") RequestBody family_id,
                                   @Part("member_id") RequestBody member_id,
                                   @Part MultipartBody.Part image);



    /**
     * Mirrors the matrimonyRegistration overload part for part, except the final text part is id
     * instead of user_id and the path is updateMatrimony.
     */
    @Multipart
    @POST("updateMatrimony")
    Call<UserWrapper> updateFamilyInfo(@Part("master_event_id") RequestBody event_id,
                                     @Part("first_name") RequestBody first_name,
                                     @Part("middle_name")RequestBody middle_name,
                                     @Part("last_name")RequestBody last_name,
                                     @Part("gender")RequestBody gender,
                                     @Part("email")RequestBody email,
                                     @Part("mobile")RequestBody mobile,
                                     @Part("dob")RequestBody dob,
                                     @Part("company")RequestBody company,
                                     @Part("business_category")RequestBody bcategory,
                                     @Part("company_pincode") RequestBody cpincode,
                                     @Part("company_phone") RequestBody cphone,
                                     @Part("company_website")RequestBody cweb,
                                     @Part("company_email") RequestBody ce ,
                                     @Part("residence_phone") RequestBody resph,
                                     @Part("residence_address") RequestBody res_add,
                                     @Part("residence_city") RequestBody rcity,
                                     @Part("residence_pincode") RequestBody respine,
                                     @Part("rajasthan_address") RequestBody rajadd,
                                     @Part("relation") RequestBody relatin,
                                     @Part("id") RequestBody id,
                                     @Part MultipartBody.Part image);

    /**
     * Form call with master_event_id and user_id whose reply is read as UserWrapper.
     */
    @FormUrlEncoded
    @POST("addressPrinting")
    Call<UserWrapper> addressprint(@Field("master_event_id") String event_id,
                                       @Field("user_id") String user_id);


    /**
     * Third use of membershipRegistration, marked by a family_user_id part. The mobile argument
     * goes out under the name phone. flat_no and relation appear only here among that path's
     * callers.
     */
    @Multipart
    @POST("membershipRegistration")
    Call<UserWrapper> familyregister(@Part("master_event_id") RequestBody event_id,
                               @Part("family_user_id") RequestBody user_id,
                               @Part("first_name") RequestBody fname,
                               @Part("middle_name")RequestBody mname,
                               @Part("last_name") RequestBody lname,
                               @Part("gender") RequestBody gender,
                               @Part("phone")RequestBody mobile,
                               @Part("email") RequestBody email,
                               @Part("dob") RequestBody dob,
                               @Part("flat_no") RequestBody flat_no,
                               @Part("relation") RequestBody relation,
                               @Part MultipartBody.Part image);


    /**
     * senderId and receiverId use camelCase field names, unlike the snake_case ids elsewhere, and
     * must be sent exactly so.
     */
    @FormUrlEncoded
    @POST("interest")
    Call<UserWrapper> sendInterest(@Field("master_event_id") String event_id,
                                  @Field("senderId") String senderId,
                                  @Field("receiverId") String receiverId);

    /**
     * Sends the otp with the mobile and master_event_id that generateOtp also sent. device_token
     * and device_type travel alongside as text.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserWrapper> doLogin(@Field("master_event_id") String event_id, @Field("mobile") String mobile, @Field("otp") String otp, @Field("device_token") String device_token, @Field("device_type") String device_type);

    /**
     * Pages with an offset field like GetDirectory and returns the same DirectoryWrapper.
     */
    @FormUrlEncoded
    @POST("committeeList")
    Call<DirectoryWrapper> GetCommitee(@Field("master_event_id") String event_id,@Field("user_id") String user_id, @Field("offset") String offset);

    /**
     * gender is sent as a text value that the client does not check.
     */
    @FormUrlEncoded
    @POST("matrimony")
    Call<UserWrapper> getMatrimony(@Field("master_event_id") String event_id, @Field("user_id") String user_id,@Field("gender") String gender);

    /**
     * Keyed only by event_id, with no master_event_id, unlike the other moments calls.
     */
    @FormUrlEncoded
    @POST("momentsByEventId")
    Call<momentyearwrapper> GetmomentsByEventId(@Field("event_id") String event_id);

    /**
     * Lists years for one master event; GetYearWiseEvent then takes a single year value.
     */
    @FormUrlEncoded
    @POST("yearList")
    Call<YearlistWrapper> GetYearList(@Field("master_event_id") String event_id);

    /**
     * Sends only year, as text, with no master_event_id.
     */
    @FormUrlEncoded
    @POST("yearWiseEvent")
    Call<YearwiseEventWrapper> GetYearWiseEvent(@Field("year") String year);

}
