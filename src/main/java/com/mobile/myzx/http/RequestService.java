/*
 * Declares the backend endpoints as a Retrofit interface, which RequestClient turns into the
 * shared requestService so calls pass through its OkHttp interceptors. Every annotated method
 * returns a Flowable of BaseResponse wrapping the Gson-parsed payload type. Form-encoded POSTs
 * send each @Field argument or @FieldMap entry as a form parameter, and GETs put @Query arguments
 * in the URL. Several endpoints add the header NO_ENCRYPTION:YES to their request. Two paths are
 * each shared by two methods that parse into different types: apps/mpv1/video/details
 * (getVideoDetailC, getVideoDetail) and apps/mpv1/video/channel (getVideoChannel as POST,
 * getHomeDoctorVideos as GET).
 */
package com.mobile.myzx.http;

import com.mobile.myzx.bean.AgreementBean;
import com.mobile.myzx.bean.ArticleDetailsBean;
import com.mobile.myzx.bean.MeOrderBean;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.bean.PublicHomeBean;
import com.mobile.myzx.bean.QuestionsDetailsBean;
import com.mobile.myzx.bean.VideoChannelBean;
import com.mobile.myzx.bean.VideoDetailsBean;
import com.mobile.myzx.bean.VideoDetailsCBean;
import com.mobile.myzx.bean.VoiceDetailsBean;
import com.mobile.myzx.bean.VolistBean;
import com.mobile.myzx.cities.CityList;
import com.mobile.myzx.me.WXToken;
import com.mobile.myzx.order.MedicineOrder;
import com.mobile.myzx.order.MedicineOrderDetail;
import com.mobile.myzx.order.ReceivingAddress;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit requests
 */
public interface RequestService {


    //content 检索
    @FormUrlEncoded
    @POST("Portal/Sphinx/getPageSearchList")
    @Headers({"NO_ENCRYPTION:YES"})
    Flowable<BaseResponse<List<PageSearchListBean.DataBean>>> getPageSearchList(@FieldMap Map<String,Object> params);

    //content 获取视频频道
    @FormUrlEncoded
    @POST("apps/mpv1/video/channel")
    Flowable<BaseResponse<List<VideoChannelBean>>> getVideoChannel(@FieldMap Map<String,Object> params);

    //content 获取视频详情(C)
    @FormUrlEncoded
    @POST("apps/mpv1/video/details")
    Flowable<BaseResponse<VideoDetailsCBean>> getVideoDetailC(@FieldMap Map<String,Object> params);

    //content 获取条款
    @FormUrlEncoded
    @POST("apps/dv2/bbs/get_clause")
    Flowable<BaseResponse<List<AgreementBean.DataBean>>> getClauseUrl(@Field("type") String type);

    //content 获取视频详情(D)
    @FormUrlEncoded
    @POST("apps/mpv1/video/details")
    Flowable<BaseResponse<VideoDetailsBean>> getVideoDetail(@FieldMap Map<String,Object> params);

    //content 获取文章详情
    @FormUrlEncoded
    @POST("Home/articles/info")
    @Headers({"NO_ENCRYPTION:YES"})
    Flowable<BaseResponse<ArticleDetailsBean>> getArticlesInfo(@FieldMap Map<String,Object> params);

    //content 获取语音详情
    @FormUrlEncoded
    @POST("Portal/voice/detail")
    @Headers({"NO_ENCRYPTION:YES"})
    Flowable<BaseResponse<VoiceDetailsBean>> getVoiceInfo(@FieldMap Map<String,Object> params);

    //content 获取列表
    @FormUrlEncoded
    @POST("Portal/Sphinx/volist")
    @Headers({"NO_ENCRYPTION:YES"})
    Flowable<BaseResponse<VolistBean.DataBean>> getVolist(@FieldMap Map<String,Object> params);

    /**
     * Posts the map entries as form fields with the NO_ENCRYPTION:YES header and parses the data
     * into QuestionsDetailsBean; the order of the annotations has no effect in Retrofit.
     */
    @FormUrlEncoded
    @Headers({"NO_ENCRYPTION:YES"})
    @POST("Portal/ask/detail")
    Flowable<BaseResponse<QuestionsDetailsBean>> getAskDetail(@FieldMap Map<String,Object> params);

    /**
     * 医生后台接口
     */
    //content 获取token
    @FormUrlEncoded
    @POST("apps/mpv1/user/login")
    Flowable<BaseResponse<WXToken>> getWXToken(@Field("uid") String uid, @Field("phone") String phone);

    //content 我的问诊列表
    @FormUrlEncoded
    @POST("apps/uv1/Consultation/meConsultation")
    Flowable<BaseResponse<MeOrderBean.DataBean>> getConsultationList(@Field("user_id") String user_id, @Field("page") int page);

    //content 公用模块
    @FormUrlEncoded
    @POST("apps/mpv1/public/bannerList")
    Flowable<BaseResponse<MeOrderBean.DataBean>> publicBannerList(@Field("user_id") String user_id, @Field("page") int page);

    //content 获取省份城市信息
    @GET("apps/mpv1/public/cities")
    Flowable<BaseResponse<CityList>> getCities(@Query("level") String level, @Query("pid") String pid, @Query("key") String token);

    /**
     * Parameterless GET: the relative path is resolved against RequestClient's base URL, and the
     * whole home payload comes back as one PublicHomeBean.
     */
    @GET("apps/mpv1/public/home")
    Flowable<BaseResponse<PublicHomeBean>> publicHome();

    //首页医生视频
    @GET("apps/mpv1/video/channel")
    Flowable<BaseResponse<List<VideoChannelBean>>> getHomeDoctorVideos(@Query("page") int page);


    // 收货地址
    @FormUrlEncoded
    @POST("apps/mpv1/user/getShippingAddress")
    Flowable<BaseResponse<ReceivingAddress>> getShippingAddress(@Field("id") String id);

    @POST("apps/mpv1/user/getShippingAddressList")
    Flowable<BaseResponse<List<ReceivingAddress>>>  getShippingAddressList();

    /**
     * Overwrites the address identified by id with all seven fields. is_default is sent as an int
     * form value, and the payload is parsed into a plain Object, so no typed result is available.
     */
    @FormUrlEncoded
    @POST("apps/mpv1/user/saveShippingAddress")
    Flowable<BaseResponse<Object>> saveShippingAddress(@Field("id") String id, @Field("province") String province,
                                                       @Field("city") String city, @Field("area") String area, @Field("address") String address,
                                                       @Field("name") String name, @Field("mobile") String mobile,
                                                       @Field("is_default") int is_default);
    /**
     * Takes the same fields as saveShippingAddress except id, and parses the result into
     * ReceivingAddress.ReceivingAddressId instead of Object.
     */
    @FormUrlEncoded
    @POST("apps/mpv1/user/addShippingAddress")
    Flowable<BaseResponse<ReceivingAddress.ReceivingAddressId>>  addShippingAddressList(@Field("province") String province,
                                                       @Field("city") String city, @Field("area") String area, @Field("address") String address,
                                                       @Field("name") String name, @Field("mobile") String mobile,
                                                       @Field("is_default") int is_default);

    /**
     * Sends only the address id; the result is parsed as Object.
     */
    @FormUrlEncoded
    @POST("apps/mpv1/user/delShippingAddress")
    Flowable<BaseResponse<Object>> delShippingAddress(@Field("id") String id);

    // 处方单
    @FormUrlEncoded
    @POST("apps/mpv1/prescript/getList")
    Flowable<BaseResponse<MedicineOrder>> getMedicineOrderList(@Field("status") String status, @Field("page") int page);

    /**
     * Fetches one prescription by id; it is paired with getMedicineOrderList, which pages through
     * prescriptions by status and page.
     */
    @FormUrlEncoded
    @POST("apps/mpv1/prescript/detail")
    Flowable<BaseResponse<MedicineOrderDetail>> getMedicineOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("apps/mpv1/prescript/updateAddress")
    Flowable<BaseResponse<Object>> updateMedicineOrderAddress(@Field("id") String id,
                                                              @Field("type") String type,
                                                              @Field("addr_id") String addr_id,
                                                              @Field("uname") String uname,
                                                              @Field("mobile") String mobile,
                                                              @Field("province") String province,
                                                              @Field("city") String city,
                                                              @Field("area") String area,
                                                              @Field("address") String address);

    Flowable get_clause(HashMap<String,String> params);
}
