/*
 * Declares the app's server endpoints as a Retrofit interface, one method per call, and each
 * returns an Observable of HttpResult whose type argument is what the response body is parsed
 * into. Almost all methods are form-encoded POSTs that take every request parameter from one
 * string map. The exceptions are login and getsearch, which take fixed named fields, and the two
 * top250 calls, which are GETs with query parameters. Callers pass these observables to
 * HttpUtil.toSubscribe, where RxHelper.handleResult unwraps HttpResult by its code and
 * RetrofitCache.load can put a cached copy, keyed by a caller-chosen name, in front of the network
 * result.
 */
package com.mobile.myzx.http;

import com.mobile.myzx.enity.Disease.listForDisease;
import com.mobile.myzx.enity.HttpResult;
import com.mobile.myzx.enity.Subject;
import com.mobile.myzx.enity.UserEntity;
import com.mobile.myzx.enity.demoMain.dosearch;
import com.mobile.myzx.enity.doctorDetail.doctorDetail;
import com.mobile.myzx.enity.doctorDetail.doctorDetailList;
import com.mobile.myzx.enity.frg_microview.listForWs;
import com.mobile.myzx.enity.frg_microview.wxHome;
import com.mobile.myzx.enity.frg_mine.checkUpdate;
import com.mobile.myzx.enity.frghome.RecommendDoctor;
import com.mobile.myzx.enity.frghome.banner;
import com.mobile.myzx.enity.frghome.chooseCity.allCity;
import com.mobile.myzx.enity.frghome.frag_home;
import com.mobile.myzx.enity.frghome.frag_home_kepu;
import com.mobile.myzx.enity.frghome.getHospatilCity;
import com.mobile.myzx.enity.frghome.hotList;
import com.mobile.myzx.enity.frghome.popularizationScience.kepuList;
import com.mobile.myzx.enity.frghome.searchDetail.search;
import com.mobile.myzx.enity.login.user;
import com.mobile.myzx.enity.login.userData;
import com.mobile.myzx.enity.officeClassify.host_office;
import com.mobile.myzx.enity.officeClassify.host_office_correlation_doctor;
import com.mobile.myzx.enity.officeClassify.officeClassifydata;
import com.mobile.myzx.enity.popularization.diseaseListByKid2;
import com.mobile.myzx.enity.popularization.kid2ListByKid1;
import com.mobile.myzx.enity.popularization.kpSearchResult;
import com.mobile.myzx.enity.popularization.popularizationHome;
import com.mobile.myzx.enity.quizItem;
import com.mobile.myzx.enity.videoDetail.Recommend;
import com.mobile.myzx.enity.videoDetail.videoDetailData;
import com.mobile.myzx.enity.webview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.Observable;

public interface ApiService {

    // 登录
    @FormUrlEncoded
    @POST("/student/mobileRegister")
    Observable<HttpResult<UserEntity>> login(@Field("phone") String phone, @Field("password") String password);

    // 获取Banner图
    @FormUrlEncoded
    @POST("public/bannerList")
    Observable<HttpResult<List<banner>>> getBannerList(@FieldMap Map<String, String> params);

    /**
     * 专区列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/zqList")
    Observable<HttpResult<List<wxHome>>> getPrefecture(@FieldMap Map<String, String> params);

    /**
     * 首页热门视频
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("public/home")
    Observable<HttpResult<List<frag_home_kepu>>> getHotVideo(@FieldMap Map<String, String> params);

    /**
     * 获取首页数据
     *
     * @param params 参数
     * @return frag_home
     */
    @FormUrlEncoded
    @POST("public/home")
    Observable<HttpResult<frag_home>> getHomeData(@FieldMap Map<String, String> params);

    /**
     * 获取城市区域下的医院
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("area/listForHospital")
    Observable<HttpResult<List<allCity>>> getListForHospital(@FieldMap Map<String, String> params);

    /**
     * 区域科室医生列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("doctor/listForAreaKeshi")
    Observable<HttpResult<List<RecommendDoctor>>> getAreadoctor(@FieldMap Map<String, String> params);

    /**
     * 微直播列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/listForWs")
    Observable<HttpResult<List<listForWs>>> getListForWs(@FieldMap Map<String, String> params);

    /**
     * 视频列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/doctorNewVideoList")
    Observable<HttpResult<List<frag_home_kepu>>> getHomeKP(@FieldMap Map<String, String> params);

    /**
     * 收藏列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/listForCollect")
    Observable<HttpResult<List<listForDisease>>> getListForCollect(@FieldMap Map<String, String> params);

    /**
     * 视频详情
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/details")
    Observable<HttpResult<List<videoDetailData>>> getVideoDetail(@FieldMap Map<String, String> params);

    /**
     * 视频详情
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/details")
    Observable<HttpResult<List<videoDetailData>>> getVideoDetail2(@FieldMap Map<String, String> params);

    /**
     * 视频详情-推荐观看
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/recommendListByVid")
    Observable<HttpResult<ArrayList<Recommend>>> getRecommendListByVid(@FieldMap Map<String, String> params);

    /**
     * GET to top250 with one query parameter named touken, expecting the data to be a single
     * Subject; the value goes into the URL, not into a body. It shares its path with getTopMovie,
     * which parses the same endpoint as a list, so which declaration matches depends on what the
     * server returns for the parameters sent.
     */
    @GET("top250")
    Observable<HttpResult<Subject>> getUser(@Query("touken") String touken);

    /**
     * GET to top250 with paging in the query string; Retrofit turns the ints into text, so start 0
     * and count 10 request top250?start=0&count=10 relative to the base URL. The data is parsed as
     * a list of Subject, unlike getUser on the same path.
     */
    @GET("top250")
    Observable<HttpResult<List<Subject>>> getTopMovie(@Query("start") int start, @Query("count") int count);

    /**
     * 医生课堂
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Keshi/hotList")
    Observable<HttpResult<List<hotList>>> getHotList(@FieldMap Map<String, String> params);

    /**
     * 二级科室
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Keshi/kid2ListByKid1")
    Observable<HttpResult<List<kid2ListByKid1>>> getkid2ListByKid1(@FieldMap Map<String, String> params);

    /**
     * 科室二级分类
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("keshi/datalist")
    Observable<HttpResult<List<officeClassifydata>>> getListForKeshi(@FieldMap Map<String, String> params);

    /**
     * 二级分类下的视频
     *
     * @param params 参数
     * @return host_office
     */
    @FormUrlEncoded
    @POST("video/listForKeshi")
    Observable<HttpResult<List<host_office>>> getListForKeshiVideo(@FieldMap Map<String, String> params);

    /**
     * 二级分类下的推荐专家
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("doctor/listForKeshi")
    Observable<HttpResult<List<host_office_correlation_doctor>>> getListForKeshiDoctorVideo(@FieldMap Map<String, String> params);

    /**
     * 我的
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("user")
    Observable<HttpResult<List<user>>> getUserData(@FieldMap Map<String, String> params);

    /**
     * 我的
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("user")
    Observable<HttpResult<List<user>>> getUserinfo(@FieldMap Map<String, String> params);

    /**
     * 登录
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("public/userLogin")
    Observable<HttpResult<List<userData>>> getUserLogin(@FieldMap Map<String, String> params);

    /**
     * 医生详情
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("doctor/details")
    Observable<HttpResult<doctorDetail>> getDoctorDetails(@FieldMap Map<String, String> params);

    /**
     * 发送短信
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("public/sendMsg")
    Observable<HttpResult<Object>> getsendMsg(@FieldMap Map<String, String> params);

    /**
     * 编辑个人信息
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("user/editUserinfo")
    Observable<HttpResult<Object>> geteditUserinfo(@FieldMap Map<String, String> params);

    /**
     * 医生视频列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/listForDoctor")
    Observable<HttpResult<List<doctorDetailList>>> getDoctorDetailsList(@FieldMap Map<String, String> params);

    /**
     * 科普列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("sundry/kepuList")
    Observable<HttpResult<kepuList>> getKepuList(@FieldMap Map<String, String> params);

    /**
     * 科普搜索
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("KpSearch")
    Observable<HttpResult<List<popularizationHome>>> getKpSearch(@FieldMap Map<String, String> params);

    /**
     * 科普疾病
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("KpSearch/diseaseListByKid2")
    Observable<HttpResult<List<diseaseListByKid2>>> diseaseListByKid2(@FieldMap Map<String, String> params);

    /**
     * 人群标签列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("KpSearch/tagListBycrowd")
    Observable<HttpResult<List<diseaseListByKid2>>> tagListBycrowd(@FieldMap Map<String, String> params);

    /**
     * 疾病视频列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/listForDisease")
    Observable<HttpResult<List<listForDisease>>> getListForDisease(@FieldMap Map<String, String> params);

    /**
     * 数据列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("KpSearch/dataList")
    Observable<HttpResult<List<kpSearchResult>>> kepuResultaList(@FieldMap Map<String, String> params);

    /**
     * 微直播首页
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/wsListForWs")
    Observable<HttpResult<List<wxHome>>> getWsListForWs(@FieldMap Map<String, String> params);

    /**
     * 附近的医院
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("public/parsingCoord")
    Observable<HttpResult<List<getHospatilCity>>> getParsingCoord(@FieldMap Map<String, String> params);

    /**
     * 热门搜索
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("search/textList")
    Observable<HttpResult<List<String>>> getTextList(@FieldMap Map<String, String> params);

    /**
     * 首页推荐视频
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("video/homeListForWs")
    Observable<HttpResult<Object>> getHomeListForWs(@FieldMap Map<String, String> params);

    /**
     * 检测版本
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("public/updateVersion")
    Observable<HttpResult<List<checkUpdate>>> getUpdateVersion(@FieldMap Map<String, String> params);

    /**
     * 推荐医生
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("doctor/recommendDoctor")
    Observable<HttpResult<List<RecommendDoctor>>> getRecommendDoctor(@FieldMap Map<String, String> params);

    /**
     * 收藏视频
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("user/collectVideo")
    Observable<HttpResult<Object>> getCollectVideo(@FieldMap Map<String, String> params);

    /**
     * 小程序搜索
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("domesearch")
    Observable<HttpResult<List<dosearch>>> getdomesearch(@FieldMap Map<String,String> params);

    /**
     * 获取session
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("SSO")
    Observable<HttpResult<List<webview>>> getSSO(@FieldMap Map<String,String> params);
    /**
     * 我的信息
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("SSO/myNotice")
    Observable<HttpResult<List<webview>>> getmyNotice(@FieldMap Map<String,String> params);
    /**
     * 我的档案
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("SSO/myArchives")
    Observable<HttpResult<List<webview>>> getMyArchives(@FieldMap Map<String,String> params);
    /**
     * 我的问答
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("SSO/myAsk")
    Observable<HttpResult<List<webview>>> getMyAsk(@FieldMap Map<String,String> params);
    /**
     * 搜索接口
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("search")
    Observable<HttpResult<List<search>>> getTextSearch(@FieldMap Map<String,String> params);

    /**
     * 搜索接口
     *
     * @param search 参数
     */
    @FormUrlEncoded
    @POST("search/search")
    Observable<HttpResult<List<quizItem>>> getsearch(@Field("search") String search);
}
