/*
 * Holds the service's endpoint strings as static fields. Most are paths relative to baseUrl, a few
 * are full URLs, and some are format templates whose query value is filled in with String.format.
 * The fields are plain mutable statics, and the absolute ones are joined from baseUrl once, when
 * the class initialises.
 */
package app.api;

public class ApiEndpoints {
    /**
     * The trailing slash lets relative paths, which have no leading slash, append directly beneath
     * api/v1. Reassigning this field later does not change the fields already joined from it.
     */
    public static String baseUrl = "https://api.service.example/api/v1/";
    public static String loginCheckPhone = "login/checkPhone";
    public static String loginPhone = "login/phone";
    public static String loginSmsCode = "login/smsCode";
    public static String loginGoogle = "login/google";
    public static String loginDevice = "login/device";
    public static String loginPassword = "login/password";
    public static String configSystem = "config/system";
    /**
     * These are complete web-page URLs on the www host, outside the api/v1 base.
     */
    public static String privacyPolicyUrl = "https://www.service.example/privacy_v2.html";
    public static String termsOfUseUrl = "https://www.service.example/terms_of_use.html";
    public static String rechargeAgreement = baseUrl + "agreement/recharge";

    public static String serviceUrl = baseUrl + "setting/service";

    public static String settingServiceLink = "setting/serviceLink";
    public static String userInfoStatus = "user/info/status";
    public static String settingFeedback = "setting/feedback";
    public static String eventReport = "event/report";
    public static String dataIndexPromptList = "data/index/promptList";
    /**
     * This is a bare resource prefix with no action segment, unlike neighbouring paths such as
     * wallet/gold/priceList.
     */
    public static String walletPath = "wallet";
    public static String walletGoldPriceList = "wallet/gold/priceList";

    public static String payGoogleBuy = "pay/google/buy";

    public static String dataTranslate = "data/translate";
    public static String deviceActivate = "device/activate";
    public static String notifList = "notif/list";
    public static String notifUnreadCount = "notif/unreadCount";
    public static String notifMarkRead = "notif/markRead";
    public static String settingNotif = "setting/notif";
    public static String settingUpdate = "setting/update";
    public static String settingVisible = "setting/visible";
    public static String privacyCollectionSummaryList = "privacy/collection/summaryList";
    public static String privacyCollectionDetailList = "privacy/collection/detailList";
    public static String fileUpload = "file/upload";

    public static String matchPrice = "match/price";
    public static String matchStart = "match/start";
    public static String matchStop = "match/stop";
    public static String matchPickUp = "match/pickUp";
    public static String matchHangUp = "match/hangUp";
    public static String callUpgrade = "call/upgrade";
    public static String callDial = "call/dial";
    public static String callPickUp = "call/pickUp";
    public static String callHangUp = "call/hangUp";
    public static String freeCallPickUp = "freeCall/pickUp";
    public static String freeCallHangUp = "freeCall/hangUp";

    /**
     * These are bare prefixes like walletPath, and they share the leading segment of the more
     * specific user/ and post/ paths.
     */
    public static String userPath = "user";
    public static String postPath = "post";
    public static String userConfig = "user/config";
    public static String giftList = "gift/list";
    public static String giftBackpack = "gift/backpack";
    public static String giftSend = "gift/send";
    public static String checkInNewUser = "checkIn/newUser";
    public static String userFillInfo = "user/fillInfo";
    public static String userFillInfoRandomNickname = "user/fillInfo/randomNickname";
    public static String userPassword = "user/password";
    public static String userAudioIntro = "user/audioIntro";
    public static String userVideoIntroLatest = "user/videoIntro/latest";
    public static String userVideoIntroUpdate = "user/videoIntro/update";
    public static String userVerificationStatus = "user/verification/status";
    public static String userVerifyRealPerson = "user/verification/realPerson";
    public static String userCharmLevel = "user/charmLevel";
    public static String userWealthLevel = "user/wealthLevel";
    /**
     * This is another absolute URL, joined from baseUrl at load time like rechargeAgreement and
     * serviceUrl.
     */
    public static String ruleScore = baseUrl + "rule/score";

    /**
     * In this format template %d needs an integral argument, so String.format(userComplaint, 42L)
     * yields user/complaint?toUserId=42, while passing a String throws
     * IllegalFormatConversionException.
     */
    public static String userComplaint = "user/complaint?toUserId=%d";
    public static String userUnregisterSmsCode = "user/unregister/smsCode";
    public static String userUnregister = "user/unregister";
    /**
     * The payment id goes through %d, so it must be an integral type such as int or long.
     */
    public static  String payStatus = "pay/status?paymentId=%d";
    public static String greetingList = "greeting/list";
    public static String greetingCreate = "greeting/create";
    public static String greetingByUser = "greeting?toUserId=%d";
    public static String greetingToUser = "greeting/toUser";
    public static String greetingToBatch = "greeting/toBatch";

    public static String postRecommendList = "post/recommendList";
    public static String postLike = "post/like?postId=%d";
    public static String userAlbum = "user/album";
    public static String userIntimacyList = "user/intimacy/list";

    /**
     * It uses %s rather than %d, so any value is accepted and rendered through toString, for
     * example user/intimacy?toUserId=42.
     */
    public static String userIntimacy = "user/intimacy?toUserId=%s";
    public static String userPrice = "user/price";
    /**
     * This is the same path as userPrice with an id query added, and %s accepts either strings or
     * numbers.
     */
    public static String userPriceById = "user/price?id=%s";

    public static String taskFemaleLink = "task/female/link";

    public static String vipCallCoupon = "vip/callCoupon";
    public static String vipSubscription = "vip/subscription";
    /**
     * This is the same user/album path as userAlbum, with the image id appended through %d.
     */
    public static String userAlbumByImage = "user/album?imageId=%d";
    public static String userPostImageList = "user/postImageList?userId=%s";
    public static String userBlock = "user/block?toUserId=%s";
    public static String userLoginMethod = "user/loginMethod";
    public static String userLoginMethodPhoneSmsCode = "user/loginMethod/phone/smsCode";
    public static String userPasswordSmsCode = "user/password/smsCode";
    public static String userLoginMethodPhone = "user/loginMethod/phone";
    public static String userLoginMethodGoogle = "user/loginMethod/google";
    public static String userLoginMethodFacebook = "user/loginMethod/facebook";
}
