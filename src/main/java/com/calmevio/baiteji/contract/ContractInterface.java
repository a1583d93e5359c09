/*
 * Declares the MVP contract: one presenter interface that takes the request parameters, a path, a
 * sign and a method key, and one single-method view interface per reply, whose method takes the
 * bean that reply becomes. Many views share CollectionBean, so the parameter type alone does not
 * tell which reply arrived.
 */
package com.calmevio.baiteji.contract;

import com.calmevio.baiteji.bean.*;

import java.util.Map;

/**
 * 创建说明:MVP-Contract. PMultiplexing is the presenter (key is "GET", "POST" or "POST1");
 * each V* is the view that one sign's reply reaches, with the bean MyPresenter parses.
 */
public interface ContractInterface {

    /**
     * map is a raw Map, while MyModel.Multiplexing takes a Map<String, Object>. MyModel treats GET
     * as a query string and POST1 as a JSON body, and it sends any other key, POST included, as a
     * form body.
     */
    interface PMultiplexing { void Pmultiplexing(Map map, String url, String MySign, String key); }

    /**
     * The only view here without the V prefix; it takes CollectionBean.
     */
    interface DeleteReview { void DeleteReview(CollectionBean bean); }
    interface VAddAuth { void VAddAuth(CollectionBean bean); }
    interface VAddressSelect { void VAddressSelect(AddressSelectBean bean); }
    interface VAddSign { void VAddSign(AddSignBean bean); }
    interface VAllEvaluation { void VAllEvaluation(AllEvaluationBean bean); }
    /**
     * The method is spelled VappShow, which differs in case from the interface name, so an
     * implementation must use that exact spelling.
     */
    interface VAppShow { void VappShow(AppShowBean bean); }
    /**
     * Both the interface and the method start with a lower-case b, while VSaveBindStatus and
     * VRemoveBindStatus use an upper-case B.
     */
    interface VbindStatus { void VbindStatus(BindStatusBean bean); }
    interface VBrandDetails { void VBrandDetails(BrandDetailsBean bean); }
    interface VBrandDetailsItsProducts { void VBrandDetailsItsProducts(BrandDetailsItsProductsBean bean); }
    interface VBrandDetailsItStores { void VBrandDetailsItStores(BrandDetailsItStoresBean bean); }
    interface VcheckAndroidV { void VcheckAndroidV(CollectionBean bean); }
    interface VCheckMobile { void VCheckMobile(CollectionBean bean); }
    interface VCheckName { void VCheckName(CollectionBean bean); }
    interface VCheckSign { void VCheckSign(CheckSignBean bean); }
    interface VCheckSmsCode { void VCheckSmsCode(CollectionBean bean); }
    interface VCheckUserNameUpdateTime { void VCheckUserNameUpdateTime(CollectionBean bean); }
    interface VCheckUserPassword { void VCheckUserPassword(CollectionBean bean); }
    interface VCollection { void VCollection(CollectionBean bean); }
    interface VComment { void VComment(CommentBean bean); }
    interface VCommentChild { void VCommentChild(CommenChildBean bean); }
    interface VCommentSave { void VCommentSave(CollectionBean bean); }
    interface VComplete { void VComplete(CollectionBean bean); }
    interface VDetailsAssociatedBrand { void VDetailsAssociatedBrand(DetailsAssociatedBrandBean bean); }
    interface VDraftDetail { void VDraftDetail(DraftDetailBean bean); }
    interface VEditMyStore { void VEditMyStore(EditMyStoreBean bean); }
    interface VExchangeCash { void VExchangeCash(ExchangeCashBean bean); }
    interface VExchangeScore { void VExchangeScore(CollectionBean bean); }
    interface VForgetPassword { void VForgetPassword(CollectionBean bean); }
    interface VGetAllCity { void VGetAllCity(GetAllCityBean bean); }
    interface VGetCategoryTree { void VGetCategoryTree(GetCategoryTreeBean bean); }
    interface VGetInviteCode { void VGetInviteCode(GetInviteCodeBean bean); }
    interface VGetNoticePage { void VGetNoticePage(GetNoticePageBean bean); }
    /**
     * getRegionBean is a lower-case class name, as is getUserAuthBean below.
     */
    interface VgetRegion { void VgetRegion(getRegionBean bean); }
    interface VgetShopUserEdit { void VgetShopUserEdit(GetShopUserEditBean bean); }
    interface VGetUnreadNum { void VGetUnreadNum(GetUnreadNumBean bean); }
    interface VgetUserAuth { void VgetUserAuth(getUserAuthBean bean); }
    interface VGetUserMobile { void VGetUserMobile(GetUserMobileBean bean); }
    interface VgetUserSmsCode { void VgetUserSmsCode(CollectionBean bean); }
    interface VHotsearchwords { void VHotsearchwords(HotsearchwordsBean bean); }
    interface VListCashConstant { void VListCashConstant(ListCashConstantBean bean); }
    /**
     * Takes FriendsListBean, not a bean named after ListInvite.
     */
    interface VListInvite { void VListInvite(FriendsListBean bean); }
    interface VListLocalw { void VListLocalw(LocalSpecialtyBean bean); }
    interface VListQueryCashRecord { void VListQueryCashRecord(ListQueryCashRecordBean bean); }
    interface VListQueryScoreRecord { void VListQueryScoreRecord(ListQueryScoreRecordBean bean); }
    interface VListRecommend { void VListRecommend(RecommendedSpecialtyBean bean); }
    interface VListScoreConstant { void VListScoreConstant(ListScoreConstantBean bean); }
    interface VLogin { void VLogin(LogeBean bean); }
    interface VLogout { void VLogout(CollectionBean bean); }
    interface VMessageDetails { void VMessageDetails(MessageDetailsBean bean); }
    interface VMessageList { void VMessageList(MessageListBean bean); }
    interface VMyCollection { void VMyCollection(MyCollectionBean bean); }
    interface VMyComments { void VMyComments(MyCommentsBean bean); }
    interface VMyCommentsDelete { void VMyCommentsDelete(CollectionBean bean); }
    interface VMyEstablish { void VMyEstablish(MyEstablishBean bean); }
    /**
     * Footprint replies reuse MyCollectionBean, the same bean that VMyCollection takes.
     */
    interface VMyFootprint { void VMyFootprint(MyCollectionBean bean); }
    interface VMyFootprintDelete { void VMyFootprintDelete(CollectionBean bean); }
    interface VNewSms { void VNewSms(CollectionBean bean); }
    interface VProductDetailsActivity { void VProductDetailsActivity(ProductDetailsBean bean); }
    /**
     * Product list replies arrive as Fragment4Bean.
     */
    interface VProductList { void VProductList(Fragment4Bean bean); }
    interface VQRAuth { void VQRAuth(CollectionBean bean); }
    interface VRegister { void VRegister(CollectionBean bean); }
    interface VRemoveBindStatus { void VRemoveBindStatus(CollectionBean bean); }
    interface VRemoveSpeciality { void VRemoveSpeciality(CollectionBean bean); }
    interface VSaveBindStatus { void VSaveBindStatus(CollectionBean bean); }
    /**
     * Search history reuses HotsearchwordsBean, the same bean that VHotsearchwords takes.
     */
    interface VSearchhistory { void VSearchhistory(HotsearchwordsBean bean); }
    interface VSearchList { void VSearchList(SearchReturnBean bean); }
    interface VShopDelete { void VShopDelete(CollectionBean bean); }
    interface VSpecialitySave { void VSpecialitySave(CollectionBean bean); }
    interface VSpecialityUpdate { void VSpecialityUpdate(CollectionBean bean); }
    /**
     * VSpecialtyDetails takes SpecialtyDetailBean, while VSpecialtyDetailss, with a double s,
     * takes SpecialtyDetailBean1; the two are separate classes with different fields.
     */
    interface VSpecialtyDetails { void VSpecialtyDetails(SpecialtyDetailBean bean); }
    interface VSpecialtyDetailss { void VSpecialtyDetailss(SpecialtyDetailBean1 bean); }
    interface VStoreDetails { void VStoreDetails(StoreDetailsBean bean); }
    interface VStoreList { void VStoreList(StoreListBean bean); }
    interface VStoreUpdate { void VStoreUpdate(CollectionBean bean); }
    interface VTheThumbsUp { void VTheThumbsUp(CollectionBean bean); }
    /**
     * Third-party login has its own bean, although VLogin takes LogeBean.
     */
    interface VThirdPartyLogin { void VThirdPartyLogin(ThirdPartyLoginBean bean); }
    interface VUpdateEmail { void VUpdateEmail(CollectionBean bean); }
    /**
     * UpdateInfoBean declares no fields, so this callback carries nothing to read.
     */
    interface VUpdateInfo { void VUpdateInfo(UpdateInfoBean bean); }
    interface VUpdateMobile { void VUpdateMobile(CollectionBean bean); }
    interface VUpdateOldPassword { void VUpdateOldPassword(CollectionBean bean); }
    interface VupdatePassword { void VupdatePassword(CollectionBean bean); }
    interface VUpdateUserName { void VUpdateUserName(UpdateUserNameBean bean); }
    interface VUserDetail { void VUserDetail(UserDetailBean bean); }
    interface VUserReview { void VUserReview(UserReviewBean bean); }
    /**
     * VUserReviewList takes UserReviewListBean, which holds a store's reviews, and
     * VUserReviewLists takes UserReviewList, which holds the user's reviews; the names differ only
     * by the trailing s.
     */
    interface VUserReviewList { void VUserReviewList(UserReviewListBean bean); }
    interface VUserReviewLists { void VUserReviewLists(UserReviewList bean); }
}
