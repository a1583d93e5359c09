/*
 * Sends each request through one model call and routes the reply to a view callback chosen by a
 * string key. Pmultiplexing passes the request map, url and key to MyModel.Multiplexing along with
 * an anonymous callback. When onReply fires, the callback builds a Gson with two registered
 * adapters and uses MySign to pick a switch case. That case casts the stored view to one
 * ContractInterface view type, parses the reply text into a bean and passes it to that view. The
 * MyEstablish and MyComments keys patch the raw JSON text before parsing, and the view given to
 * the constructor is the only state kept between requests.
 */
package com.calmevio.baiteji.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calmevio.baiteji.adapter.IntNullAdapter;
import com.calmevio.baiteji.adapter.LongNullAdapter;
import com.calmevio.baiteji.bean.AddSignBean;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.AllEvaluationBean;
import com.calmevio.baiteji.bean.AppShowBean;
import com.calmevio.baiteji.bean.BindStatusBean;
import com.calmevio.baiteji.bean.BrandDetailsBean;
import com.calmevio.baiteji.bean.BrandDetailsItStoresBean;
import com.calmevio.baiteji.bean.BrandDetailsItsProductsBean;
import com.calmevio.baiteji.bean.CheckSignBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.CommenChildBean;
import com.calmevio.baiteji.bean.CommentBean;
import com.calmevio.baiteji.bean.DetailsAssociatedBrandBean;
import com.calmevio.baiteji.bean.DraftDetailBean;
import com.calmevio.baiteji.bean.EditMyStoreBean;
import com.calmevio.baiteji.bean.ExchangeCashBean;
import com.calmevio.baiteji.bean.Fragment4Bean;
import com.calmevio.baiteji.bean.FriendsListBean;
import com.calmevio.baiteji.bean.GetAllCityBean;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;
import com.calmevio.baiteji.bean.GetInviteCodeBean;
import com.calmevio.baiteji.bean.GetNoticePageBean;
import com.calmevio.baiteji.bean.GetShopUserEditBean;
import com.calmevio.baiteji.bean.GetUnreadNumBean;
import com.calmevio.baiteji.bean.GetUserMobileBean;
import com.calmevio.baiteji.bean.HotsearchwordsBean;
import com.calmevio.baiteji.bean.ListCashConstantBean;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;
import com.calmevio.baiteji.bean.ListScoreConstantBean;
import com.calmevio.baiteji.bean.LocalSpecialtyBean;
import com.calmevio.baiteji.bean.LogeBean;
import com.calmevio.baiteji.bean.MessageDetailsBean;
import com.calmevio.baiteji.bean.MessageListBean;
import com.calmevio.baiteji.bean.MyCollectionBean;
import com.calmevio.baiteji.bean.MyCommentsBean;
import com.calmevio.baiteji.bean.MyEstablishBean;
import com.calmevio.baiteji.bean.ProductDetailsBean;
import com.calmevio.baiteji.bean.RecommendedSpecialtyBean;
import com.calmevio.baiteji.bean.SearchReturnBean;
import com.calmevio.baiteji.bean.SpecialtyDetailBean1;
import com.calmevio.baiteji.bean.StoreDetailsBean;
import com.calmevio.baiteji.bean.StoreListBean;
import com.calmevio.baiteji.bean.ThirdPartyLoginBean;
import com.calmevio.baiteji.bean.UpdateInfoBean;
import com.calmevio.baiteji.bean.UpdateUserNameBean;
import com.calmevio.baiteji.bean.UserDetailBean;
import com.calmevio.baiteji.bean.UserReviewBean;
import com.calmevio.baiteji.bean.UserReviewList;
import com.calmevio.baiteji.bean.UserReviewListBean;
import com.calmevio.baiteji.bean.getRegionBean;
import com.calmevio.baiteji.bean.getUserAuthBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.model.MyModel;
import com.calmevio.baiteji.utile.LogUtil;

import java.util.Map;

/**
 * 创建说明:MVP-Presenter
 */
public class MyPresenter<T> implements ContractInterface.PMultiplexing {
    /**
     * One model per presenter, so every Pmultiplexing call on this presenter goes through this
     * same instance.
     */
    MyModel myModel =new MyModel();
    /**
     * The view that receives parsed replies. T is unbounded, so nothing checks at compile time
     * that it implements the interface a key casts to. A mismatch shows up as a ClassCastException
     * inside onReply, not at construction.
     */
    T tt = null;

    /**
     * Stores the view that every switch case casts and calls. A null view passes the cast, but the
     * view method call then throws NullPointerException.
     */
    public MyPresenter(T tt) {
        this.tt = tt;
    }

    /**
     * Starts one request. The map, url and key go to the model unchanged. MySign is sent nowhere
     * and only decides how the reply is parsed and which view method gets it. It is final so the
     * anonymous callback below can read it.
     */
    @Override
    public void Pmultiplexing(Map map, String url, final String MySign,String key) {
        // The parsed result reaches the view only through this callback. Pmultiplexing returns
        // nothing, so callers learn the outcome from the view method selected in the switch.
        myModel.Multiplexing(map, url,key, new MyModel.MyCallBreak() {
            // result is turned into text with either String.valueOf or +"". Both give the same
            // string, and a null result becomes "null", which Gson parses to a null bean, so a
            // view can receive null. Malformed JSON makes fromJson throw JsonSyntaxException out
            // of onReply before any view method runs.
            @Override
            public void onReply(Object result) {
                // A new Gson is built for every reply. The adapters are registered for the boxed
                // Long type and the primitive int type. Gson matches registered types exactly, so
                // primitive long and boxed Integer fields in the beans use Gson's default handling
                // instead.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Long.class, new LongNullAdapter())
                        .registerTypeAdapter(int.class, new IntNullAdapter())
                        .create();
                // Keys are matched exactly and case-sensitively, and there is no default case. An
                // unknown key parses nothing and no view hears about the reply. A null MySign
                // makes the string switch throw NullPointerException.
                switch (MySign){//将不同返回用switch判定

                    // Every case follows one pattern: cast the view to one interface, parse the
                    // text into one bean class, call the view. The key string and the interface
                    // name do not always match, for example listLocal goes to VListLocalw and
                    // Login to VLogin, so callers must pass the case label literally.
                    case "VListInvite":
                        ((ContractInterface.VListInvite) tt).VListInvite(gson.fromJson(result+"", FriendsListBean.class));
                        break;
                    case "VGetAllCity":
                        ((ContractInterface.VGetAllCity) tt).VGetAllCity(gson.fromJson(result+"",GetAllCityBean.class));
                        break;
                    // tt1 is declared in the switch block, whose scope covers all cases, so it
                    // needs a name distinct from tt2 under MyComments.
                    case "MyEstablish":
                        ContractInterface.VMyEstablish tt1 = ((ContractInterface.VMyEstablish) tt);
                        // The match needs this exact text with one space after the colon. A
                        // compact "createTime":"" is not found and is parsed as is. For example
                        // {"createTime": ""} becomes {"createTime": 0}, so the bean receives a
                        // number instead of an empty string.
                        if (String.valueOf(result).indexOf("\"createTime\": \"\"") != -1) {
                            // String.replace changes every occurrence, so each record's empty
                            // createTime in a list reply is patched, not only the first.
                            tt1.VMyEstablish(gson.fromJson(String.valueOf(result).replace("\"createTime\": \"\"", "\"createTime\": 0"),MyEstablishBean.class));
                        }else {
                            // No empty createTime in the spaced form was found, so the text is
                            // parsed unchanged.
                            tt1.VMyEstablish(gson.fromJson(String.valueOf(result),MyEstablishBean.class));
                        }
                        break;
                    case "VMessageDetails":
                       ((ContractInterface.VMessageDetails)tt).VMessageDetails(gson.fromJson(result+"",MessageDetailsBean.class));
                        break;

                    // CollectionBean is shared by many keys here, so views for CheckMobile,
                    // NewSms, VForgetPassword, VRegister and others all receive the same bean
                    // type.
                    case "CheckMobile":
                        ((ContractInterface.VCheckMobile)tt).VCheckMobile(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "NewSms":
                        ((ContractInterface.VNewSms)tt).VNewSms(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VForgetPassword":
                        ((ContractInterface.VForgetPassword)tt).VForgetPassword(gson.fromJson(result+"",CollectionBean.class));
                        break;
                        //商家店铺认证编辑
                    case "VStoreUpdate":
                        ((ContractInterface.VStoreUpdate)tt).VStoreUpdate(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "Comment":
                        ((ContractInterface.VComment)tt).VComment(gson.fromJson(result+"",CommentBean.class));
                        break;
                    case "VCheckSign":
                        ((ContractInterface.VCheckSign)tt).VCheckSign(gson.fromJson(result+"",CheckSignBean.class));
                        break;
                    case "StoreDetails":
                        ((ContractInterface.VStoreDetails)tt).VStoreDetails(gson.fromJson(result+"",StoreDetailsBean.class));
                        break;
                    case "VRegister":
                        ((ContractInterface.VRegister)tt).VRegister(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VCheckSmsCode":
                        ((ContractInterface.VCheckSmsCode)tt).VCheckSmsCode(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VComplete":
                        ((ContractInterface.VComplete)tt).VComplete(gson.fromJson(result+"",CollectionBean.class));
                        break;
                        //用户评价
                    case "VUserReviewList":
                        ((ContractInterface.VUserReviewList)tt).VUserReviewList(gson.fromJson(result+"",UserReviewListBean.class));
                        break;
                        //公告
                    case "VGetNoticePage":
                        ((ContractInterface.VGetNoticePage)tt).VGetNoticePage(gson.fromJson(result+"",GetNoticePageBean.class));
                        break;
                        //当地技艺列表
                    case "listLocal":
                        ((ContractInterface.VListLocalw)tt).VListLocalw(gson.fromJson(result+"",LocalSpecialtyBean.class));
                        break;
                    case "UserDetail":
                        ((ContractInterface.VUserDetail)tt).VUserDetail(gson.fromJson(result+"",UserDetailBean.class));
                        break;
                        //用户兑换现金
                    case "VListCashConstant":
                        ((ContractInterface.VListCashConstant)tt).VListCashConstant(gson.fromJson(result+"",ListCashConstantBean.class));
                        break;
                    // MyCollection and VMyFootprint both parse into MyCollectionBean, so their two
                    // views read the same fields.
                    case "MyCollection":
                        ((ContractInterface.VMyCollection)tt).VMyCollection(gson.fromJson(result+"",MyCollectionBean.class));
                        break;
                    case "VSaveBindStatus":
                        ((ContractInterface.VSaveBindStatus)tt).VSaveBindStatus(gson.fromJson(result+"",CollectionBean.class));
                        break;
                        //编辑店铺详情
                    case "VEditMyStore":
                        ((ContractInterface.VEditMyStore)tt).VEditMyStore(gson.fromJson(result+"",EditMyStoreBean.class));
                        break;
                    case "VMessageList":
                        ((ContractInterface.VMessageList)tt).VMessageList(gson.fromJson(result+"",MessageListBean.class));
                        break;
                    case "VGetUnreadNum":
                        ((ContractInterface.VGetUnreadNum)tt).VGetUnreadNum(gson.fromJson(result+"",GetUnreadNumBean.class));
                        break;
                    // The interface is VAppShow but its method is VappShow with a lower-case a.
                    case "appShow":
                        ((ContractInterface.VAppShow)tt).VappShow(gson.fromJson(result+"",AppShowBean.class));
                        break;
                    case "VUpdateEmail":
                        ((ContractInterface.VUpdateEmail)tt).VUpdateEmail(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VgetShopUserEdit":
                        ((ContractInterface.VgetShopUserEdit)tt).VgetShopUserEdit(gson.fromJson(result+"",GetShopUserEditBean.class));
                        break;
                    case "VUserReview":
                        ((ContractInterface.VUserReview)tt).VUserReview(gson.fromJson(result+"",UserReviewBean.class));
                        break;
                    case "DeleteReview":
                        ((ContractInterface.DeleteReview)tt).DeleteReview(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "BrandDetails":
                        ((ContractInterface.VBrandDetails)tt).VBrandDetails(gson.fromJson(result+"",BrandDetailsBean.class));
                        break;
                    case "VUpdateMobile":
                        ((ContractInterface.VUpdateMobile)tt).VUpdateMobile(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "DetailsAssociatedBrand":
                        ((ContractInterface.VDetailsAssociatedBrand)tt).VDetailsAssociatedBrand(gson.fromJson(result+"",DetailsAssociatedBrandBean.class));
                        break;
                    case "VRemoveSpeciality":
                        ((ContractInterface.VRemoveSpeciality)tt).VRemoveSpeciality(gson.fromJson(result+"",CollectionBean.class));
                        break;
                        //我要入驻列表
                    case "VStoreList":
                        ((ContractInterface.VStoreList)tt).VStoreList(gson.fromJson(result+"",StoreListBean.class));
                        break;
                        //新增草稿详情
                    case "VDraftDetail":
                        ((ContractInterface.VDraftDetail)tt).VDraftDetail(gson.fromJson(result+"",DraftDetailBean.class));
                        break;
                    case "checkUserNameUpdateTime":
                        ((ContractInterface.VCheckUserNameUpdateTime)tt).VCheckUserNameUpdateTime(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "TheThumbsUp":
                        ((ContractInterface.VTheThumbsUp)tt).VTheThumbsUp(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VSpecialityUpdate":
                        ((ContractInterface.VSpecialityUpdate)tt).VSpecialityUpdate(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VgetUserAuth":
                        ((ContractInterface.VgetUserAuth)tt).VgetUserAuth(gson.fromJson(result+"",getUserAuthBean.class));
                        break;
                    case "VThirdPartyLogin":
                        ((ContractInterface.VThirdPartyLogin)tt).VThirdPartyLogin(gson.fromJson(result+"",ThirdPartyLoginBean.class));
                        break;
                        //省市区
                    case "AddressSelect":
                        ((ContractInterface.VAddressSelect)tt).VAddressSelect(gson.fromJson(result+"",AddressSelectBean.class));
                        break;
                    case "VAddAuth":
                        ((ContractInterface.VAddAuth)tt).VAddAuth(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    // Login parses into LogeBean, and no other key uses that class.
                    case "Login":
                        ((ContractInterface.VLogin)tt).VLogin(gson.fromJson(result+"",LogeBean.class));
                        break;
                        //非遗项目报名
                    case "VAddSign":
                        ((ContractInterface.VAddSign)tt).VAddSign(gson.fromJson(result+"",AddSignBean.class));
                        break;
                    case "VGetCategoryTree":
                        ((ContractInterface.VGetCategoryTree)tt).VGetCategoryTree(gson.fromJson(result+"",GetCategoryTreeBean.class));
                        break;
                    // ProductList parses into Fragment4Bean, the type that VProductList takes.
                    case "ProductList":
                        ((ContractInterface.VProductList)tt).VProductList(gson.fromJson(result+"",Fragment4Bean.class));
                        break;
                    case "listRecommend":
                        ((ContractInterface.VListRecommend)tt).VListRecommend(gson.fromJson(result+"",RecommendedSpecialtyBean.class));
                        break;
                        //收藏商家
                    case "Collection":
                        ((ContractInterface.VCollection)tt).VCollection(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VSpecialitySave":
                        ((ContractInterface.VSpecialitySave)tt).VSpecialitySave(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "checkName":
                        ((ContractInterface.VCheckName)tt).VCheckName(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VUpdateUserName":
                        ((ContractInterface.VUpdateUserName)tt).VUpdateUserName(gson.fromJson(result+"",UpdateUserNameBean.class));
                        break;
                    case "ProductDetails":
                        // Logs the raw reply with tag --- before parsing, so the text reaches the
                        // log even when fromJson then throws on it.
                        LogUtil.info("---", result + "");
                        ((ContractInterface.VProductDetailsActivity)tt).VProductDetailsActivity(gson.fromJson(String.valueOf(result),ProductDetailsBean.class));
                        break;
                    case "VShopDelete":
                        ((ContractInterface.VShopDelete)tt).VShopDelete(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VMyFootprintDelete":
                        ((ContractInterface.VMyFootprintDelete)tt).VMyFootprintDelete(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VMyFootprint":
                        ((ContractInterface.VMyFootprint)tt).VMyFootprint(gson.fromJson(result+"",MyCollectionBean.class));
                        break;
                    case "VAllEvaluation":
                        ((ContractInterface.VAllEvaluation)tt).VAllEvaluation(gson.fromJson(result+"",AllEvaluationBean.class));
                        break;
                    case "getRegion":
                        ((ContractInterface.VgetRegion)tt).VgetRegion(gson.fromJson(result+"",getRegionBean.class));
                        break;
                    // VSearchhistory and VHotsearchwords both parse into HotsearchwordsBean.
                    case "VSearchhistory":
                        ((ContractInterface.VSearchhistory)tt).VSearchhistory(gson.fromJson(result+"",HotsearchwordsBean.class));
                        break;
                    case "bindStatus":
                        ((ContractInterface.VbindStatus)tt).VbindStatus(gson.fromJson(result+"",BindStatusBean.class));
                        break;
                    // OldPassword and updatePassword are separate keys with separate view
                    // interfaces, though both parse into CollectionBean.
                    case "OldPassword":
                        ((ContractInterface.VUpdateOldPassword)tt).VUpdateOldPassword(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "VcheckAndroidV":
                        ((ContractInterface.VcheckAndroidV)tt).VcheckAndroidV(gson.fromJson(result+"",CollectionBean.class));
                        break;
                    case "BrandDetailsItsProducts":
                        ((ContractInterface.VBrandDetailsItsProducts)tt).VBrandDetailsItsProducts(gson.fromJson(String.valueOf(result),BrandDetailsItsProductsBean.class));
                        break;
                    case "VListScoreConstant":
                        ((ContractInterface.VListScoreConstant)tt).VListScoreConstant(gson.fromJson(String.valueOf(result),ListScoreConstantBean.class));
                        break;
                    case "VGetInviteCode":
                        ((ContractInterface.VGetInviteCode)tt).VGetInviteCode(gson.fromJson(String.valueOf(result),GetInviteCodeBean.class));
                        break;
                    case "getUserSmsCode":
                        ((ContractInterface.VgetUserSmsCode)tt).VgetUserSmsCode(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "VLogout":
                        ((ContractInterface.VLogout)tt).VLogout(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    // VUserReviewLists parses into UserReviewList, while VUserReviewList parses
                    // into UserReviewListBean. The trailing s selects a different bean and a
                    // different view interface.
                    case "VUserReviewLists":
                        ((ContractInterface.VUserReviewLists)tt).VUserReviewLists(gson.fromJson(String.valueOf(result),UserReviewList.class));
                        break;
                        //搜索商家
                    case "VSearchList":
                        ((ContractInterface.VSearchList)tt).VSearchList(gson.fromJson(String.valueOf(result),SearchReturnBean.class));
                        break;
                    case "VGetUserMobile":
                        ((ContractInterface.VGetUserMobile)tt).VGetUserMobile(gson.fromJson(String.valueOf(result),GetUserMobileBean.class));
                        break;
                    case "VQRAuth":
                        ((ContractInterface.VQRAuth)tt).VQRAuth(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "VListQueryScoreRecord":
                        ((ContractInterface.VListQueryScoreRecord)tt).VListQueryScoreRecord(gson.fromJson(String.valueOf(result),ListQueryScoreRecordBean.class));
                        break;
                    case "VListQueryCashRecord":
                        ((ContractInterface.VListQueryCashRecord)tt).VListQueryCashRecord(gson.fromJson(String.valueOf(result),ListQueryCashRecordBean.class));
                        break;
                    case "VCommentChild":
                        ((ContractInterface.VCommentChild)tt).VCommentChild(gson.fromJson(String.valueOf(result),CommenChildBean.class));
                        break;
                    case "VRemoveBindStatus":
                        ((ContractInterface.VRemoveBindStatus)tt).VRemoveBindStatus(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    // The key DeleteComment reaches the VMyCommentsDelete view, not a method named
                    // after the key.
                    case "DeleteComment":
                        ((ContractInterface.VMyCommentsDelete)tt).VMyCommentsDelete(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "VExchangeScore":
                        ((ContractInterface.VExchangeScore)tt).VExchangeScore(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "UpdateInfo":
                        ((ContractInterface.VUpdateInfo)tt).VUpdateInfo(gson.fromJson(String.valueOf(result),UpdateInfoBean.class));
                        break;
                    case "VCheckUserPassword":
                        ((ContractInterface.VCheckUserPassword)tt).VCheckUserPassword(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    // tt2 needs its own name for the same switch-scope reason as tt1.
                    case "MyComments":
                        ContractInterface.VMyComments tt2 = ((ContractInterface.VMyComments) tt);
                        // Two fields may arrive as empty strings, and each is replaced with an
                        // object literal so the bean gets an object instead of a string. The four
                        // branches cover each combination of which marker appears. These markers
                        // have no space after the colon, unlike the MyEstablish one, so a spaced
                        // form is not matched.
                        if (String.valueOf(result).indexOf("\"userCommentParentVO\":\"\"") != -1) {
                            // The parent marker was found; this checks the type marker to choose
                            // between patching both fields or only the parent.
                            if (String.valueOf(result).indexOf("\"userCommentTypeVO\":\"\"") != -1) {
                                // Both are empty. The parent becomes an object with empty id,
                                // userId, image, userNickname and content and createTime 0. The
                                // type becomes an object with empty type, typeId, name, image,
                                // categoryName and areaName and categoryId and areaId 0. The
                                // second replace runs on the first's output.
                                tt2.VMyComments(gson.fromJson(String.valueOf(result).replace("\"userCommentParentVO\":\"\"", "\"userCommentParentVO\":{\"id\":\"\",\"userId\":\"\",\"image\":\"\",\"userNickname\":\"\",\"content\":\"\",\"createTime\":0}").replace("\"userCommentTypeVO\":\"\"", "\"userCommentTypeVO\":{\"type\":\"\",\"typeId\":\"\",\"name\":\"\",\"image\":\"\",\"categoryId\":0,\"categoryName\":\"\",\"areaId\":0,\"areaName\":\"\"}"),MyCommentsBean.class));
                            }else {
                                // Only the parent marker was found, so userCommentTypeVO is left
                                // as received.
                                tt2.VMyComments(gson.fromJson(String.valueOf(result).replace("\"userCommentParentVO\":\"\"", "\"userCommentParentVO\":{\"id\":\"\",\"userId\":\"\",\"image\":\"\",\"userNickname\":\"\",\"content\":\"\",\"createTime\":0}"),MyCommentsBean.class));
                            }
                        }else {
                            // The parent marker is absent; only the type marker can still need
                            // patching.
                            if (String.valueOf(result).indexOf("\"userCommentTypeVO\":\"\"") != -1) {
                                // Only the type marker was found, and it gets the same eight-field
                                // placeholder as in the both-empty branch.
                                tt2.VMyComments(gson.fromJson(String.valueOf(result).replace("\"userCommentTypeVO\":\"\"", "\"userCommentTypeVO\":{\"type\":\"\",\"typeId\":\"\",\"name\":\"\",\"image\":\"\",\"categoryId\":0,\"categoryName\":\"\",\"areaId\":0,\"areaName\":\"\"}"),MyCommentsBean.class));
                            }else {
                                // Neither marker appears, so the text parses unchanged.
                                tt2.VMyComments(gson.fromJson(String.valueOf(result),MyCommentsBean.class));
                            }
                        }
                        break;
                    case "BrandDetailsItStores":
                        ((ContractInterface.VBrandDetailsItStores)tt).VBrandDetailsItStores(gson.fromJson(String.valueOf(result),BrandDetailsItStoresBean.class));
                        break;
                    // SpecialtyDetails parses into SpecialtyDetailBean1 and calls
                    // VSpecialtyDetailss, spelled with the doubled s.
                    case "SpecialtyDetails":
                        ((ContractInterface.VSpecialtyDetailss)tt).VSpecialtyDetailss(gson.fromJson(String.valueOf(result),SpecialtyDetailBean1.class));
                        break;
                    case "VCommentSave":
                        ((ContractInterface.VCommentSave)tt).VCommentSave(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "updatePassword":
                        ((ContractInterface.VupdatePassword)tt).VupdatePassword(gson.fromJson(String.valueOf(result),CollectionBean.class));
                        break;
                    case "VHotsearchwords":
                        ((ContractInterface.VHotsearchwords)tt).VHotsearchwords(gson.fromJson(String.valueOf(result),HotsearchwordsBean.class));
                        break;
                    // VExchangeCash parses into its own ExchangeCashBean, while VExchangeScore
                    // parses into CollectionBean.
                    case "VExchangeCash":
                        ((ContractInterface.VExchangeCash)tt).VExchangeCash(gson.fromJson(String.valueOf(result),ExchangeCashBean.class));
                        break;


                }
            }
        });
    }
}
