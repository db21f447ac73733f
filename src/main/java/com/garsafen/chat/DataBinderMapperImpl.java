/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse lookups the data binding library asks a mapper for. layoutCodes first turns
 * the resource id into a dense code from 1 to 202. getDataBinder then splits that code into blocks
 * of fifty and serves some blocks in its own switch while handing others to the two helper
 * methods. In every case the view is accepted only if its tag is exactly that layout's
 * "layout/<name>_0" string. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three
 * tables are static and filled once, so the codes, the case labels and the tag strings must agree
 * with one another.
 */
package com.garsafen.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.databinding.ActivityAboutBindingImpl;
import com.garsafen.chat.databinding.ActivityAccountLoginBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorkDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorksBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorksStatusBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumStepThreeBindingImpl;
import com.garsafen.chat.databinding.ActivityAiAlbumTemplePreviewBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintFoueInOneBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintIntegralBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintIntegralCenterBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintMyWorksBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintPictureBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintSameBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintSameImageResultBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintSdModelSingleBindingImpl;
import com.garsafen.chat.databinding.ActivityAiPaintSingleImageBindingImpl;
import com.garsafen.chat.databinding.ActivityAiVideoMakeSameBindingImpl;
import com.garsafen.chat.databinding.ActivityBindPhoneBindingImpl;
import com.garsafen.chat.databinding.ActivityChatBindingImpl;
import com.garsafen.chat.databinding.ActivityChatMainBindingImpl;
import com.garsafen.chat.databinding.ActivityChatSubscribeBindingImpl;
import com.garsafen.chat.databinding.ActivityCollectBindingImpl;
import com.garsafen.chat.databinding.ActivityCourseBindingImpl;
import com.garsafen.chat.databinding.ActivityCourseTextToVideoBindingImpl;
import com.garsafen.chat.databinding.ActivityCreateRoleNewBindingImpl;
import com.garsafen.chat.databinding.ActivityCreatorDetailBindingImpl;
import com.garsafen.chat.databinding.ActivityCreatorDetailVideoBindingImpl;
import com.garsafen.chat.databinding.ActivityCustomRoleBindingImpl;
import com.garsafen.chat.databinding.ActivityDetailResultBindingImpl;
import com.garsafen.chat.databinding.ActivityDetailResultMakeVideoBindingImpl;
import com.garsafen.chat.databinding.ActivityFeedbackBindingImpl;
import com.garsafen.chat.databinding.ActivityGuideBindingImpl;
import com.garsafen.chat.databinding.ActivityHistoryBindingImpl;
import com.garsafen.chat.databinding.ActivityHistoryInfoBindingImpl;
import com.garsafen.chat.databinding.ActivityImageBindingImpl;
import com.garsafen.chat.databinding.ActivityInviteFriendBindingImpl;
import com.garsafen.chat.databinding.ActivityInviteFriendRecordBindingImpl;
import com.garsafen.chat.databinding.ActivityInviteHomeBindingImpl;
import com.garsafen.chat.databinding.ActivityInviteWithdrawBindingImpl;
import com.garsafen.chat.databinding.ActivityInviteWithdrawRecordBindingImpl;
import com.garsafen.chat.databinding.ActivityMadeVideoListBindingImpl;
import com.garsafen.chat.databinding.ActivityMainBindingImpl;
import com.garsafen.chat.databinding.ActivityMakeVideoOngoingBindingImpl;
import com.garsafen.chat.databinding.ActivityMakeVideoPlayerBindingImpl;
import com.garsafen.chat.databinding.ActivityNewbieHotVideoBindingImpl;
import com.garsafen.chat.databinding.ActivityNewbieVideoPlayerBindingImpl;
import com.garsafen.chat.databinding.ActivityPaintingImagePreviewBindingImpl;
import com.garsafen.chat.databinding.ActivityPhoneLoginBindingImpl;
import com.garsafen.chat.databinding.ActivityQrCodeNewBindingImpl;
import com.garsafen.chat.databinding.ActivitySearchBindingImpl;
import com.garsafen.chat.databinding.ActivitySettingBindingImpl;
import com.garsafen.chat.databinding.ActivitySplashBindingImpl;
import com.garsafen.chat.databinding.ActivityUserInfoBindingImpl;
import com.garsafen.chat.databinding.ActivityVideoCompetitionApplyBindingImpl;
import com.garsafen.chat.databinding.ActivityVideoCompetitionEarnExperienceBindingImpl;
import com.garsafen.chat.databinding.ActivityVideoCompetitionMainBindingImpl;
import com.garsafen.chat.databinding.ActivityWebViewBindingImpl;
import com.garsafen.chat.databinding.AdItemAiWorksSquareBindingImpl;
import com.garsafen.chat.databinding.AdItemAiWorksSquareContainerBindingImpl;
import com.garsafen.chat.databinding.AdItemCreatorContainerBindingImpl;
import com.garsafen.chat.databinding.AdapterAiPaintMyWorksImage0BindingImpl;
import com.garsafen.chat.databinding.AdapterAiPaintMyWorksImage1BindingImpl;
import com.garsafen.chat.databinding.AdapterAiPaintMyWorksImage2BindingImpl;
import com.garsafen.chat.databinding.AdapterAiPaintMyWorksImage3BindingImpl;
import com.garsafen.chat.databinding.AdapterFeecbackImageBindingImpl;
import com.garsafen.chat.databinding.AdapterFeecbackQuestionTypeBindingImpl;
import com.garsafen.chat.databinding.AdapterInviteFriendRecordBindingImpl;
import com.garsafen.chat.databinding.AdapterInviteWithdrawRecordBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumMyWorksBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumMyWorksCompleteBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumMyWorksMakingBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumStyleBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumTemplatePreviewBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiAlbumUploadImageBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiVideoSquareBindingImpl;
import com.garsafen.chat.databinding.AdapterItemAiWorksSquareBindingImpl;
import com.garsafen.chat.databinding.AdapterItemCreatorLayoutBindingImpl;
import com.garsafen.chat.databinding.AdapterItemCreatorVideoBindingImpl;
import com.garsafen.chat.databinding.AdapterItemCustomRoleLayoutBindingImpl;
import com.garsafen.chat.databinding.AdapterItemIntegralStatementBindingImpl;
import com.garsafen.chat.databinding.AdapterItemMakeVideoCreatorBindingImpl;
import com.garsafen.chat.databinding.AdapterItemMakeVideoCreatorFailBindingImpl;
import com.garsafen.chat.databinding.AdapterItemMakeVideoCreatorHolderBindingImpl;
import com.garsafen.chat.databinding.AdapterItemMakeVideoPaintWorksBindingImpl;
import com.garsafen.chat.databinding.AdapterItemSearchCategoryTitleLayoutBindingImpl;
import com.garsafen.chat.databinding.AdapterItemSelectStyleBindingImpl;
import com.garsafen.chat.databinding.AdapterItemSelectStyleSdModelBindingImpl;
import com.garsafen.chat.databinding.AdapterSubscribeVideoCategoryBindingImpl;
import com.garsafen.chat.databinding.AdapterVideoCompetitionImageBindingImpl;
import com.garsafen.chat.databinding.AdapterVideoCompetitionWinnerBindingImpl;
import com.garsafen.chat.databinding.AssistantItemLayoutBindingImpl;
import com.garsafen.chat.databinding.ChatItemChatContentLeftBindingImpl;
import com.garsafen.chat.databinding.ChatItemChatContentNoFreeTimesBindingImpl;
import com.garsafen.chat.databinding.ChatItemChatContentRightBindingImpl;
import com.garsafen.chat.databinding.ChatPayItemLayoutBindingImpl;
import com.garsafen.chat.databinding.CommonLoadingLayoutBindingImpl;
import com.garsafen.chat.databinding.CreationImageItemLayoutBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemContentBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemCustomEditBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemEditBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemNumberEditBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemTitleBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailItemVipBatchBindingImpl;
import com.garsafen.chat.databinding.CreatorDetailSecondTagItemBindingImpl;
import com.garsafen.chat.databinding.DialogAdObtainFreeTimesUseUpBindingImpl;
import com.garsafen.chat.databinding.DialogAdRewardBindingImpl;
import com.garsafen.chat.databinding.DialogAiExplainBindingImpl;
import com.garsafen.chat.databinding.DialogAiPaintIntegralPaySuccessBindingImpl;
import com.garsafen.chat.databinding.DialogBypassBindingImpl;
import com.garsafen.chat.databinding.DialogBypassNonVipBindingImpl;
import com.garsafen.chat.databinding.DialogClearChatLayoutBindingImpl;
import com.garsafen.chat.databinding.DialogClearHistoryBindingImpl;
import com.garsafen.chat.databinding.DialogCommonHintBindingImpl;
import com.garsafen.chat.databinding.DialogCouponGetBindingImpl;
import com.garsafen.chat.databinding.DialogCouponUseBindingImpl;
import com.garsafen.chat.databinding.DialogCreateInfoBindingImpl;
import com.garsafen.chat.databinding.DialogDelUserBindingImpl;
import com.garsafen.chat.databinding.DialogDisclaimerBindingImpl;
import com.garsafen.chat.databinding.DialogDispensableOptionBindingImpl;
import com.garsafen.chat.databinding.DialogEditCustormRoleBindingImpl;
import com.garsafen.chat.databinding.DialogHeaderSelectHintBindingImpl;
import com.garsafen.chat.databinding.DialogInviteExplainBindingImpl;
import com.garsafen.chat.databinding.DialogInviteShareBindingImpl;
import com.garsafen.chat.databinding.DialogItemRoleEditBindingImpl;
import com.garsafen.chat.databinding.DialogMakeVideoCreatorBindingImpl;
import com.garsafen.chat.databinding.DialogMakeVideoPaintBindingImpl;
import com.garsafen.chat.databinding.DialogRetainBindingImpl;
import com.garsafen.chat.databinding.DialogRoleEditBindingImpl;
import com.garsafen.chat.databinding.DialogSubscribeDetainmentBindingImpl;
import com.garsafen.chat.databinding.DialogSuccessPayLayoutBindingImpl;
import com.garsafen.chat.databinding.DialogUserAgreementBindingImpl;
import com.garsafen.chat.databinding.DialogVersionUpdateBindingImpl;
import com.garsafen.chat.databinding.DialogVoiceActorBindingImpl;
import com.garsafen.chat.databinding.FkVideoLayoutBindingImpl;
import com.garsafen.chat.databinding.FragemntAiAlbumBindingImpl;
import com.garsafen.chat.databinding.FragemntAiAlbumStepOneBindingImpl;
import com.garsafen.chat.databinding.FragemntAiAlbumStepTwoBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintSdModelBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintSdModelStyleBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintWordsToImageBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintWorksSquareBindingImpl;
import com.garsafen.chat.databinding.FragmentAiPaintWorksTabBindingImpl;
import com.garsafen.chat.databinding.FragmentAiVideoBindingImpl;
import com.garsafen.chat.databinding.FragmentAiVideoChildBindingImpl;
import com.garsafen.chat.databinding.FragmentAiVideoCreatorBindingImpl;
import com.garsafen.chat.databinding.FragmentAiVideoSquareBindingImpl;
import com.garsafen.chat.databinding.FragmentAiVideoTabSquareBindingImpl;
import com.garsafen.chat.databinding.FragmentAlbumMyWorksBindingImpl;
import com.garsafen.chat.databinding.FragmentAssistantBindingImpl;
import com.garsafen.chat.databinding.FragmentCourseBindingImpl;
import com.garsafen.chat.databinding.FragmentCreatorBindingImpl;
import com.garsafen.chat.databinding.FragmentHistoryBindingImpl;
import com.garsafen.chat.databinding.FragmentHomeBindingImpl;
import com.garsafen.chat.databinding.FragmentIntegralStatementBindingImpl;
import com.garsafen.chat.databinding.FragmentMyAiPaintWorksBindingImpl;
import com.garsafen.chat.databinding.FragmentNewsCreatorBindingImpl;
import com.garsafen.chat.databinding.FragmentPersonalAssistantBindingImpl;
import com.garsafen.chat.databinding.FragmentSubscribeVideoCategoryBindingImpl;
import com.garsafen.chat.databinding.FragmentVideoBindingImpl;
import com.garsafen.chat.databinding.GuideFramentFiveBindingImpl;
import com.garsafen.chat.databinding.GuideFramentFourBindingImpl;
import com.garsafen.chat.databinding.GuideFramentOneBindingImpl;
import com.garsafen.chat.databinding.GuideFramentThreeBindingImpl;
import com.garsafen.chat.databinding.GuideFramentTwoBindingImpl;
import com.garsafen.chat.databinding.GuideFramentVideoBindingImpl;
import com.garsafen.chat.databinding.GuideFramentVideoMjgsBindingImpl;
import com.garsafen.chat.databinding.HistoryItemCreateBatchBindingImpl;
import com.garsafen.chat.databinding.HistoryItemNovelLayoutBindingImpl;
import com.garsafen.chat.databinding.HistoryRecordItemBindingImpl;
import com.garsafen.chat.databinding.HomeChatAdapterHeaderBindingImpl;
import com.garsafen.chat.databinding.HomeChatAdapterHeaderItemBindingImpl;
import com.garsafen.chat.databinding.HotListItemBindingImpl;
import com.garsafen.chat.databinding.ImageItemLayoutBindingImpl;
import com.garsafen.chat.databinding.IncludeMakeVideoCompletedBindingImpl;
import com.garsafen.chat.databinding.IncludeMakeVideoMyWorksBindingImpl;
import com.garsafen.chat.databinding.IncludeMakeVideoOngoingBindingImpl;
import com.garsafen.chat.databinding.IncludeMakeVideoPicStyleBindingImpl;
import com.garsafen.chat.databinding.IncludeMakeVideoSubtitlesSwitchBindingImpl;
import com.garsafen.chat.databinding.IncludeSendMsgEditBindingImpl;
import com.garsafen.chat.databinding.ItemAiPaintIntegralCenterPayBindingImpl;
import com.garsafen.chat.databinding.ItemAiPaintStyleDescriptionWordsOptionBindingImpl;
import com.garsafen.chat.databinding.ItemChatImgBindingImpl;
import com.garsafen.chat.databinding.ItemCourseBindingImpl;
import com.garsafen.chat.databinding.ItemCreateRoleMaleOrFemaleBindingImpl;
import com.garsafen.chat.databinding.ItemCreateRoleVoiceActorOptionBindingImpl;
import com.garsafen.chat.databinding.ItemDelChatRecordBindingImpl;
import com.garsafen.chat.databinding.ItemDialogVipPermissionOptionBindingImpl;
import com.garsafen.chat.databinding.ItemDispensableOptionBindingImpl;
import com.garsafen.chat.databinding.ItemMakeVideoBgmBindingImpl;
import com.garsafen.chat.databinding.ItemMakeVideoDpiBindingImpl;
import com.garsafen.chat.databinding.ItemMakeVideoDubBindingImpl;
import com.garsafen.chat.databinding.ItemMakeVideoPicRatioBindingImpl;
import com.garsafen.chat.databinding.ItemMakeVideoPicStyleBindingImpl;
import com.garsafen.chat.databinding.ItemSubscribePayModelBindingImpl;
import com.garsafen.chat.databinding.ItemUserDiscussBindingImpl;
import com.garsafen.chat.databinding.ItemVipPermissionOptionBindingImpl;
import com.garsafen.chat.databinding.LoadingDialogLayoutBindingImpl;
import com.garsafen.chat.databinding.MineActivityBackDoorBindingImpl;
import com.garsafen.chat.databinding.SearchCreatorItemBindingImpl;
import com.garsafen.chat.databinding.TextHintLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutTagMap;
import unnamed.MessageFormatter;

/**
 * Acts as the data binding mapper for this module's layouts. layoutCodes is filled when this class
 * is initialized. InnerBrLookup and InnerLayoutIdLookup are separate nested classes, so their
 * tables are filled only when convertBrIdToString or getLayoutId first touches them.
 * collectDependencies names the other mappers this one is used alongside. Whatever this class
 * answers with null or 0 is a layout or tag it does not list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id, valued by a dense code from 1 to 202. SparseIntArray.get yields
   * 0 for an absent key, so 0 means "not a layout of this class", and no real code may be 0. Codes
   * follow the alphabetical order of the layout names. A layout inserted in that order would shift
   * every later code, and with it the case labels and the split between getDataBinder and the two
   * helper methods. The initial capacity of 202 equals the number of puts in the static block.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(202);

  static {
    // Code 1 opens block 0, since (1-1)/50 = 0, so getDataBinder serves it in its own switch.
    layoutCodes.put(com.garsafen.chat.R.layout.activity_about, 1);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_account_login, 2);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album, 3);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album_my_work_detail, 4);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album_my_works, 5);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album_my_works_status, 6);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album_step_three, 7);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_album_temple_preview, 8);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_foue_in_one, 9);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_integral, 10);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_integral_center, 11);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_my_works, 12);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_picture, 13);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_same, 14);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_same_image_result, 15);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_sd_model_single, 16);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_paint_single_image, 17);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_ai_video_make_same, 18);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_bind_phone, 19);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_chat, 20);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_chat_main, 21);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_chat_subscribe, 22);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_collect, 23);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_course, 24);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_course_text_to_video, 25);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_create_role_new, 26);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_creator_detail, 27);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_creator_detail_video, 28);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_custom_role, 29);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_detail_result, 30);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_detail_result_make_video, 31);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_feedback, 32);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_guide, 33);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_history, 34);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_history_info, 35);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_image, 36);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_invite_friend, 37);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_invite_friend_record, 38);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_invite_home, 39);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_invite_withdraw, 40);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_invite_withdraw_record, 41);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_made_video_list, 42);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_main, 43);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_make_video_ongoing, 44);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_make_video_player, 45);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_newbie_hot_video, 46);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_newbie_video_player, 47);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_painting_image_preview, 48);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_phone_login, 49);
    // Code 50 is the last of block 0, since (50-1)/50 = 0.
    layoutCodes.put(com.garsafen.chat.R.layout.activity_qr_code_new, 50);
    // Code 51 starts block 1, since (51-1)/50 = 1. getDataBinder's own switch still handles it,
    // because only blocks 2 and 3 are routed to helpers, so nothing changes at this boundary.
    layoutCodes.put(com.garsafen.chat.R.layout.activity_search, 51);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_setting, 52);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_splash, 53);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_user_info, 54);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_video_competition_apply, 55);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_video_competition_earn_experience, 56);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_video_competition_main, 57);
    layoutCodes.put(com.garsafen.chat.R.layout.activity_web_view, 58);
    layoutCodes.put(com.garsafen.chat.R.layout.ad_item_ai_works_square, 59);
    layoutCodes.put(com.garsafen.chat.R.layout.ad_item_ai_works_square_container, 60);
    layoutCodes.put(com.garsafen.chat.R.layout.ad_item_creator_container, 61);
    // Codes 62 to 65 go to four layouts whose names differ only in the trailing digit. Each layout
    // has its own key and code, so none of them can shadow another.
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image0, 62);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image1, 63);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image2, 64);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image3, 65);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_feecback_image, 66);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_feecback_question_type, 67);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_invite_friend_record, 68);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_invite_withdraw_record, 69);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_my_works, 70);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_my_works_complete, 71);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_my_works_making, 72);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_style, 73);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_template_preview, 74);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_album_upload_image, 75);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_video_square, 76);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_ai_works_square, 77);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_creator_layout, 78);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_creator_video, 79);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_custom_role_layout, 80);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_integral_statement, 81);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_make_video_creator, 82);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_make_video_creator_fail, 83);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_make_video_creator_holder, 84);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_make_video_paint_works, 85);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_search_category_title_layout, 86);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_select_style, 87);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_item_select_style_sd_model, 88);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_subscribe_video_category, 89);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_video_competition_image, 90);
    layoutCodes.put(com.garsafen.chat.R.layout.adapter_video_competition_winner, 91);
    layoutCodes.put(com.garsafen.chat.R.layout.assistant_item_layout, 92);
    layoutCodes.put(com.garsafen.chat.R.layout.chat_item_chat_content_left, 93);
    layoutCodes.put(com.garsafen.chat.R.layout.chat_item_chat_content_no_free_times, 94);
    layoutCodes.put(com.garsafen.chat.R.layout.chat_item_chat_content_right, 95);
    layoutCodes.put(com.garsafen.chat.R.layout.chat_pay_item_layout, 96);
    layoutCodes.put(com.garsafen.chat.R.layout.common_loading_layout, 97);
    layoutCodes.put(com.garsafen.chat.R.layout.creation_image_item_layout, 98);
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_content, 99);
    // Code 100 is the last code the top-level switch takes from blocks 0 and 1, since (100-1)/50 =
    // 1.
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_custom_edit, 100);
    // Code 101 gives (101-1)/50 = 2, so from here on getDataBinder forwards to
    // bindLayouts101To150. Moving a layout across this boundary by renumbering means moving its
    // case between methods as well.
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_edit, 101);
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_number_edit, 102);
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_title, 103);
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_item_vip_batch, 104);
    layoutCodes.put(com.garsafen.chat.R.layout.creator_detail_second_tag_item, 105);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_ad_obtain_free_times_use_up, 106);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_ad_reward, 107);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_ai_explain, 108);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_ai_paint_integral_pay_success, 109);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_bypass, 110);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_bypass_non_vip, 111);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_clear_chat_layout, 112);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_clear_history, 113);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_common_hint, 114);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_coupon_get, 115);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_coupon_use, 116);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_create_info, 117);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_del_user, 118);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_disclaimer, 119);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_dispensable_option, 120);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_edit_custorm_role, 121);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_header_select_hint, 122);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_invite_explain, 123);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_invite_share, 124);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_item_role_edit, 125);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_make_video_creator, 126);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_make_video_paint, 127);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_retain, 128);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_role_edit, 129);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_subscribe_detainment, 130);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_success_pay_layout, 131);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_user_agreement, 132);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_version_update, 133);
    layoutCodes.put(com.garsafen.chat.R.layout.dialog_voice_actor, 134);
    layoutCodes.put(com.garsafen.chat.R.layout.fk_video_layout, 135);
    layoutCodes.put(com.garsafen.chat.R.layout.fragemnt_ai_album, 136);
    layoutCodes.put(com.garsafen.chat.R.layout.fragemnt_ai_album_step_one, 137);
    layoutCodes.put(com.garsafen.chat.R.layout.fragemnt_ai_album_step_two, 138);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint, 139);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint_sd_model, 140);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint_sd_model_style, 141);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint_words_to_image, 142);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint_works_square, 143);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_paint_works_tab, 144);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_video, 145);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_video_child, 146);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_video_creator, 147);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_video_square, 148);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_ai_video_tab_square, 149);
    // Code 150 gives (150-1)/50 = 149/50 = 2 in integer division, so it is the highest code
    // bindLayouts101To150 receives.
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_album_my_works, 150);
    // Code 151 gives 150/50 = 3, so it is the first code sent to bindLayouts151To200.
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_assistant, 151);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_course, 152);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_creator, 153);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_history, 154);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_home, 155);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_integral_statement, 156);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_my_ai_paint_works, 157);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_news_creator, 158);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_personal_assistant, 159);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_subscribe_video_category, 160);
    layoutCodes.put(com.garsafen.chat.R.layout.fragment_video, 161);
    // The codes follow the alphabetical order of the names, not the number words inside them.
    // guide_frament_five gets 162, four gets 163, one gets 164, three gets 165 and two gets 166.
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_five, 162);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_four, 163);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_one, 164);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_three, 165);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_two, 166);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_video, 167);
    layoutCodes.put(com.garsafen.chat.R.layout.guide_frament_video_mjgs, 168);
    layoutCodes.put(com.garsafen.chat.R.layout.history_item_create_batch, 169);
    layoutCodes.put(com.garsafen.chat.R.layout.history_item_novel_layout, 170);
    layoutCodes.put(com.garsafen.chat.R.layout.history_record_item, 171);
    layoutCodes.put(com.garsafen.chat.R.layout.home_chat_adapter_header, 172);
    layoutCodes.put(com.garsafen.chat.R.layout.home_chat_adapter_header_item, 173);
    layoutCodes.put(com.garsafen.chat.R.layout.hot_list_item, 174);
    layoutCodes.put(com.garsafen.chat.R.layout.image_item_layout, 175);
    layoutCodes.put(com.garsafen.chat.R.layout.include_make_video_completed, 176);
    layoutCodes.put(com.garsafen.chat.R.layout.include_make_video_my_works, 177);
    layoutCodes.put(com.garsafen.chat.R.layout.include_make_video_ongoing, 178);
    layoutCodes.put(com.garsafen.chat.R.layout.include_make_video_pic_style, 179);
    layoutCodes.put(com.garsafen.chat.R.layout.include_make_video_subtitles_switch, 180);
    layoutCodes.put(com.garsafen.chat.R.layout.include_send_msg_edit, 181);
    layoutCodes.put(com.garsafen.chat.R.layout.item_ai_paint_integral_center_pay, 182);
    layoutCodes.put(com.garsafen.chat.R.layout.item_ai_paint_style_description_words_option, 183);
    layoutCodes.put(com.garsafen.chat.R.layout.item_chat_img, 184);
    layoutCodes.put(com.garsafen.chat.R.layout.item_course, 185);
    layoutCodes.put(com.garsafen.chat.R.layout.item_create_role_male_or_female, 186);
    layoutCodes.put(com.garsafen.chat.R.layout.item_create_role_voice_actor_option, 187);
    layoutCodes.put(com.garsafen.chat.R.layout.item_del_chat_record, 188);
    layoutCodes.put(com.garsafen.chat.R.layout.item_dialog_vip_permission_option, 189);
    layoutCodes.put(com.garsafen.chat.R.layout.item_dispensable_option, 190);
    layoutCodes.put(com.garsafen.chat.R.layout.item_make_video_bgm, 191);
    layoutCodes.put(com.garsafen.chat.R.layout.item_make_video_dpi, 192);
    layoutCodes.put(com.garsafen.chat.R.layout.item_make_video_dub, 193);
    layoutCodes.put(com.garsafen.chat.R.layout.item_make_video_pic_ratio, 194);
    layoutCodes.put(com.garsafen.chat.R.layout.item_make_video_pic_style, 195);
    layoutCodes.put(com.garsafen.chat.R.layout.item_subscribe_pay_model, 196);
    layoutCodes.put(com.garsafen.chat.R.layout.item_user_discuss, 197);
    layoutCodes.put(com.garsafen.chat.R.layout.item_vip_permission_option, 198);
    layoutCodes.put(com.garsafen.chat.R.layout.loading_dialog_layout, 199);
    // Code 200 gives 199/50 = 3, so it is the last code routed to bindLayouts151To200.
    layoutCodes.put(com.garsafen.chat.R.layout.mine_activity_back_door, 200);
    // Code 201 gives 200/50 = 4, a block with no helper, so it falls back to the switch inside
    // getDataBinder. Its case sits there after case 100.
    layoutCodes.put(com.garsafen.chat.R.layout.search_creator_item, 201);
    // This is the last put, for 202 entries in total. The same count appears in
    // InnerLayoutIdLookup, and the two tables must hold the same layouts for a tag lookup and a
    // binding lookup to agree.
    layoutCodes.put(com.garsafen.chat.R.layout.text_hint_layout, 202);
  }

  /**
   * Builds the binding for a single root view. It converts layoutId to a code, returns null for a
   * layout this class does not list, insists on a non-null tag, and then dispatches by block. For
   * every one of the 202 known codes the result is either a new binding object or an exception.
   * Null comes back only for an unknown layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put into layoutCodes comes back as 0 here, which skips the whole
    // block and ends at the return null below.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes start at 1, so this test separates listed layouts from SparseIntArray's 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helpers as a parameter, so they never call getTag
      // themselves.
      Object tag = view.getTag();
      // A missing tag fails before any per-layout check, so this exception names no layout. A
      // non-null tag with the wrong value instead gets the per-layout message from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are dispatched in blocks of 50; codes 101-200 are handled by helper methods.
      int block = (localizedLayoutId - 1) / 50;
      // Example: code 137 gives (137-1)/50 = 136/50 = 2, so bindLayouts101To150 handles it, and
      // its result, binding or null, is returned unchanged.
      if (block == 2) {
        return bindLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // Example: code 200 gives 199/50 = 3 and goes to bindLayouts151To200, while code 201 gives
      // 200/50 = 4, fails both tests and continues into the switch below.
      if (block == 3) {
        return bindLayouts151To200(component, view, localizedLayoutId, tag);
      }
      // Reached for blocks 0, 1 and any block above 3, which today means codes 1 to 100 plus 201
      // and 202. Each of those has a case, and every case either returns or throws, so none of
      // them falls out of the switch.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string: the layout name wrapped as layout/<name>_0.
        // The string literal is the receiver of equals, so a tag of any type can be compared
        // without a cast, and a non-String tag simply fails the test.
        case  1:{
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A tag that is non-null but different, such as another layout's tag or a suffix other
          // than _0, throws IllegalArgumentException. MessageFormatter.format builds the message
          // from the fixed prefix and the tag object received.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_about is invalid. Received: ", tag));
        }
        // Trace: activity_account_login maps to code 2, and (2-1)/50 = 0, so this case is reached
        // straight from the top-level switch with no helper call.
        case  2:{
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_account_login is invalid. Received: ", tag));
        }
        case  3:{
          if ("layout/activity_ai_album_0".equals(tag)) {
            return new ActivityAiAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album is invalid. Received: ", tag));
        }
        // The binding is built from the component and view passed in, with nothing stored in this
        // class, so each call with a matching tag returns a new instance.
        case  4:{
          if ("layout/activity_ai_album_my_work_detail_0".equals(tag)) {
            return new ActivityAiAlbumMyWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album_my_work_detail is invalid. Received: ", tag));
        }
        case  5:{
          if ("layout/activity_ai_album_my_works_0".equals(tag)) {
            return new ActivityAiAlbumMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album_my_works is invalid. Received: ", tag));
        }
        case  6:{
          if ("layout/activity_ai_album_my_works_status_0".equals(tag)) {
            return new ActivityAiAlbumMyWorksStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album_my_works_status is invalid. Received: ", tag));
        }
        case  7:{
          if ("layout/activity_ai_album_step_three_0".equals(tag)) {
            return new ActivityAiAlbumStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album_step_three is invalid. Received: ", tag));
        }
        case  8:{
          if ("layout/activity_ai_album_temple_preview_0".equals(tag)) {
            return new ActivityAiAlbumTemplePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_album_temple_preview is invalid. Received: ", tag));
        }
        // The tag string repeats the resource name letter for letter. Renaming this layout means
        // changing this literal, the key in layoutCodes and the pair in InnerLayoutIdLookup
        // together, or the tag check will throw for a correctly inflated view.
        case  9:{
          if ("layout/activity_ai_paint_foue_in_one_0".equals(tag)) {
            return new ActivityAiPaintFoueInOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_foue_in_one is invalid. Received: ", tag));
        }
        // Codes 10 and 11 have names where one is a prefix of the other. Because equals compares
        // the whole tag, layout/activity_ai_paint_integral_0 never matches case 11, and the longer
        // tag never matches this case.
        case  10:{
          if ("layout/activity_ai_paint_integral_0".equals(tag)) {
            return new ActivityAiPaintIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_integral is invalid. Received: ", tag));
        }
        case  11:{
          if ("layout/activity_ai_paint_integral_center_0".equals(tag)) {
            return new ActivityAiPaintIntegralCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_integral_center is invalid. Received: ", tag));
        }
        case  12:{
          if ("layout/activity_ai_paint_my_works_0".equals(tag)) {
            return new ActivityAiPaintMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_my_works is invalid. Received: ", tag));
        }
        case  13:{
          if ("layout/activity_ai_paint_picture_0".equals(tag)) {
            return new ActivityAiPaintPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_picture is invalid. Received: ", tag));
        }
        case  14:{
          if ("layout/activity_ai_paint_same_0".equals(tag)) {
            return new ActivityAiPaintSameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_same is invalid. Received: ", tag));
        }
        case  15:{
          if ("layout/activity_ai_paint_same_image_result_0".equals(tag)) {
            return new ActivityAiPaintSameImageResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_same_image_result is invalid. Received: ", tag));
        }
        case  16:{
          if ("layout/activity_ai_paint_sd_model_single_0".equals(tag)) {
            return new ActivityAiPaintSdModelSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_sd_model_single is invalid. Received: ", tag));
        }
        case  17:{
          if ("layout/activity_ai_paint_single_image_0".equals(tag)) {
            return new ActivityAiPaintSingleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_paint_single_image is invalid. Received: ", tag));
        }
        case  18:{
          if ("layout/activity_ai_video_make_same_0".equals(tag)) {
            return new ActivityAiVideoMakeSameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_ai_video_make_same is invalid. Received: ", tag));
        }
        case  19:{
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_bind_phone is invalid. Received: ", tag));
        }
        // activity_chat (code 20) and activity_chat_main (code 21) are separate layouts with
        // separate tags, and the full-string comparison keeps a view of one from ever being bound
        // as the other.
        case  20:{
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_chat is invalid. Received: ", tag));
        }
        case  21:{
          if ("layout/activity_chat_main_0".equals(tag)) {
            return new ActivityChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_chat_main is invalid. Received: ", tag));
        }
        case  22:{
          if ("layout/activity_chat_subscribe_0".equals(tag)) {
            return new ActivityChatSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_chat_subscribe is invalid. Received: ", tag));
        }
        case  23:{
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_collect is invalid. Received: ", tag));
        }
        case  24:{
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_course is invalid. Received: ", tag));
        }
        case  25:{
          if ("layout/activity_course_text_to_video_0".equals(tag)) {
            return new ActivityCourseTextToVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_course_text_to_video is invalid. Received: ", tag));
        }
        // The code 26 comes only from layoutCodes. If the R.layout id for activity_create_role_new
        // is not mapped to 26 there, this case is never reached for that layout.
        case  26:{
          if ("layout/activity_create_role_new_0".equals(tag)) {
            return new ActivityCreateRoleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_create_role_new is invalid. Received: ", tag));
        }
        case  27:{
          if ("layout/activity_creator_detail_0".equals(tag)) {
            return new ActivityCreatorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_creator_detail is invalid. Received: ", tag));
        }
        case  28:{
          if ("layout/activity_creator_detail_video_0".equals(tag)) {
            return new ActivityCreatorDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_creator_detail_video is invalid. Received: ", tag));
        }
        case  29:{
          if ("layout/activity_custom_role_0".equals(tag)) {
            return new ActivityCustomRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_custom_role is invalid. Received: ", tag));
        }
        case  30:{
          if ("layout/activity_detail_result_0".equals(tag)) {
            return new ActivityDetailResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_detail_result is invalid. Received: ", tag));
        }
        case  31:{
          if ("layout/activity_detail_result_make_video_0".equals(tag)) {
            return new ActivityDetailResultMakeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_detail_result_make_video is invalid. Received: ", tag));
        }
        case  32:{
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_feedback is invalid. Received: ", tag));
        }
        // The tag for code 33 is compared against the literal here and against nothing else, so a
        // view whose tag was changed at run time through setTag fails this check with the
        // per-layout exception.
        case  33:{
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_guide is invalid. Received: ", tag));
        }
        case  34:{
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_history is invalid. Received: ", tag));
        }
        case  35:{
          if ("layout/activity_history_info_0".equals(tag)) {
            return new ActivityHistoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_history_info is invalid. Received: ", tag));
        }
        case  36:{
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_image is invalid. Received: ", tag));
        }
        case  37:{
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_invite_friend is invalid. Received: ", tag));
        }
        case  38:{
          if ("layout/activity_invite_friend_record_0".equals(tag)) {
            return new ActivityInviteFriendRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_invite_friend_record is invalid. Received: ", tag));
        }
        case  39:{
          if ("layout/activity_invite_home_0".equals(tag)) {
            return new ActivityInviteHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_invite_home is invalid. Received: ", tag));
        }
        case  40:{
          if ("layout/activity_invite_withdraw_0".equals(tag)) {
            return new ActivityInviteWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_invite_withdraw is invalid. Received: ", tag));
        }
        case  41:{
          if ("layout/activity_invite_withdraw_record_0".equals(tag)) {
            return new ActivityInviteWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_invite_withdraw_record is invalid. Received: ", tag));
        }
        case  42:{
          if ("layout/activity_made_video_list_0".equals(tag)) {
            return new ActivityMadeVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_made_video_list is invalid. Received: ", tag));
        }
        // Trace for activity_main: layoutCodes gives 43, (43-1)/50 = 0, the top-level switch
        // selects this case, and a tag of layout/activity_main_0 yields a new
        // ActivityMainBindingImpl.
        case  43:{
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        case  44:{
          if ("layout/activity_make_video_ongoing_0".equals(tag)) {
            return new ActivityMakeVideoOngoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_make_video_ongoing is invalid. Received: ", tag));
        }
        case  45:{
          if ("layout/activity_make_video_player_0".equals(tag)) {
            return new ActivityMakeVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_make_video_player is invalid. Received: ", tag));
        }
        case  46:{
          if ("layout/activity_newbie_hot_video_0".equals(tag)) {
            return new ActivityNewbieHotVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_newbie_hot_video is invalid. Received: ", tag));
        }
        case  47:{
          if ("layout/activity_newbie_video_player_0".equals(tag)) {
            return new ActivityNewbieVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_newbie_video_player is invalid. Received: ", tag));
        }
        case  48:{
          if ("layout/activity_painting_image_preview_0".equals(tag)) {
            return new ActivityPaintingImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_painting_image_preview is invalid. Received: ", tag));
        }
        case  49:{
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_phone_login is invalid. Received: ", tag));
        }
        // Last case of block 0. Case 51 below belongs to block 1 but sits in the same switch, so
        // the dispatch does not change at this boundary.
        case  50:{
          if ("layout/activity_qr_code_new_0".equals(tag)) {
            return new ActivityQrCodeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_qr_code_new is invalid. Received: ", tag));
        }
        // First case of block 1: (51-1)/50 = 1. Cases 51 to 100 share the switch with block 0
        // because getDataBinder only diverts blocks 2 and 3.
        case  51:{
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_search is invalid. Received: ", tag));
        }
        case  52:{
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  53:{
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  54:{
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_user_info is invalid. Received: ", tag));
        }
        case  55:{
          if ("layout/activity_video_competition_apply_0".equals(tag)) {
            return new ActivityVideoCompetitionApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_video_competition_apply is invalid. Received: ", tag));
        }
        case  56:{
          if ("layout/activity_video_competition_earn_experience_0".equals(tag)) {
            return new ActivityVideoCompetitionEarnExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_video_competition_earn_experience is invalid. Received: ", tag));
        }
        case  57:{
          if ("layout/activity_video_competition_main_0".equals(tag)) {
            return new ActivityVideoCompetitionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_video_competition_main is invalid. Received: ", tag));
        }
        // Code 58 is still in block 1. Like every case here, a matching tag returns immediately,
        // so the throw after the if runs only on a mismatch.
        case  58:{
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_web_view is invalid. Received: ", tag));
        }
        // ad_item_ai_works_square (code 59) and adapter_item_ai_works_square (code 77) share most
        // of their name but have different tags and binding classes. A view inflated from one is
        // rejected by the other's case.
        case  59:{
          if ("layout/ad_item_ai_works_square_0".equals(tag)) {
            return new AdItemAiWorksSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ad_item_ai_works_square is invalid. Received: ", tag));
        }
        case  60:{
          if ("layout/ad_item_ai_works_square_container_0".equals(tag)) {
            return new AdItemAiWorksSquareContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ad_item_ai_works_square_container is invalid. Received: ", tag));
        }
        case  61:{
          if ("layout/ad_item_creator_container_0".equals(tag)) {
            return new AdItemCreatorContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ad_item_creator_container is invalid. Received: ", tag));
        }
        // Codes 62 to 65 test tags that differ only in the digit before _0, for example
        // layout/adapter_ai_paint_my_works_image2_0 for code 64. The digit decides which of the
        // four binding classes is built.
        case  62:{
          if ("layout/adapter_ai_paint_my_works_image0_0".equals(tag)) {
            return new AdapterAiPaintMyWorksImage0BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_ai_paint_my_works_image0 is invalid. Received: ", tag));
        }
        case  63:{
          if ("layout/adapter_ai_paint_my_works_image1_0".equals(tag)) {
            return new AdapterAiPaintMyWorksImage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_ai_paint_my_works_image1 is invalid. Received: ", tag));
        }
        case  64:{
          if ("layout/adapter_ai_paint_my_works_image2_0".equals(tag)) {
            return new AdapterAiPaintMyWorksImage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_ai_paint_my_works_image2 is invalid. Received: ", tag));
        }
        case  65:{
          if ("layout/adapter_ai_paint_my_works_image3_0".equals(tag)) {
            return new AdapterAiPaintMyWorksImage3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_ai_paint_my_works_image3 is invalid. Received: ", tag));
        }
        // The literal must match the resource name exactly as spelled, because it is compared
        // character for character with the view's tag.
        case  66:{
          if ("layout/adapter_feecback_image_0".equals(tag)) {
            return new AdapterFeecbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_feecback_image is invalid. Received: ", tag));
        }
        case  67:{
          if ("layout/adapter_feecback_question_type_0".equals(tag)) {
            return new AdapterFeecbackQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_feecback_question_type is invalid. Received: ", tag));
        }
        case  68:{
          if ("layout/adapter_invite_friend_record_0".equals(tag)) {
            return new AdapterInviteFriendRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_invite_friend_record is invalid. Received: ", tag));
        }
        case  69:{
          if ("layout/adapter_invite_withdraw_record_0".equals(tag)) {
            return new AdapterInviteWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_invite_withdraw_record is invalid. Received: ", tag));
        }
        // Codes 70, 71 and 72 share the prefix adapter_item_ai_album_my_works. Only the full
        // string decides, so a view tagged for 71 or 72 fails here with this case's message if it
        // is ever passed with code 70.
        case  70:{
          if ("layout/adapter_item_ai_album_my_works_0".equals(tag)) {
            return new AdapterItemAiAlbumMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_my_works is invalid. Received: ", tag));
        }
        case  71:{
          if ("layout/adapter_item_ai_album_my_works_complete_0".equals(tag)) {
            return new AdapterItemAiAlbumMyWorksCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_my_works_complete is invalid. Received: ", tag));
        }
        case  72:{
          if ("layout/adapter_item_ai_album_my_works_making_0".equals(tag)) {
            return new AdapterItemAiAlbumMyWorksMakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_my_works_making is invalid. Received: ", tag));
        }
        case  73:{
          if ("layout/adapter_item_ai_album_style_0".equals(tag)) {
            return new AdapterItemAiAlbumStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_style is invalid. Received: ", tag));
        }
        case  74:{
          if ("layout/adapter_item_ai_album_template_preview_0".equals(tag)) {
            return new AdapterItemAiAlbumTemplatePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_template_preview is invalid. Received: ", tag));
        }
        case  75:{
          if ("layout/adapter_item_ai_album_upload_image_0".equals(tag)) {
            return new AdapterItemAiAlbumUploadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_album_upload_image is invalid. Received: ", tag));
        }
        case  76:{
          if ("layout/adapter_item_ai_video_square_0".equals(tag)) {
            return new AdapterItemAiVideoSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_video_square is invalid. Received: ", tag));
        }
        // Reached for code 77. The R.layout id passed in decides the case, and the tag then only
        // confirms it, so a right tag with a wrong layoutId still throws.
        case  77:{
          if ("layout/adapter_item_ai_works_square_0".equals(tag)) {
            return new AdapterItemAiWorksSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_ai_works_square is invalid. Received: ", tag));
        }
        case  78:{
          if ("layout/adapter_item_creator_layout_0".equals(tag)) {
            return new AdapterItemCreatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_creator_layout is invalid. Received: ", tag));
        }
        case  79:{
          if ("layout/adapter_item_creator_video_0".equals(tag)) {
            return new AdapterItemCreatorVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_creator_video is invalid. Received: ", tag));
        }
        case  80:{
          if ("layout/adapter_item_custom_role_layout_0".equals(tag)) {
            return new AdapterItemCustomRoleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_custom_role_layout is invalid. Received: ", tag));
        }
        case  81:{
          if ("layout/adapter_item_integral_statement_0".equals(tag)) {
            return new AdapterItemIntegralStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_integral_statement is invalid. Received: ", tag));
        }
        // Codes 82, 83 and 84 are three sibling layouts with their own binding classes. Each case
        // checks only its own tag and never tries another.
        case  82:{
          if ("layout/adapter_item_make_video_creator_0".equals(tag)) {
            return new AdapterItemMakeVideoCreatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_make_video_creator is invalid. Received: ", tag));
        }
        case  83:{
          if ("layout/adapter_item_make_video_creator_fail_0".equals(tag)) {
            return new AdapterItemMakeVideoCreatorFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_make_video_creator_fail is invalid. Received: ", tag));
        }
        case  84:{
          if ("layout/adapter_item_make_video_creator_holder_0".equals(tag)) {
            return new AdapterItemMakeVideoCreatorHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_make_video_creator_holder is invalid. Received: ", tag));
        }
        case  85:{
          if ("layout/adapter_item_make_video_paint_works_0".equals(tag)) {
            return new AdapterItemMakeVideoPaintWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_make_video_paint_works is invalid. Received: ", tag));
        }
        case  86:{
          if ("layout/adapter_item_search_category_title_layout_0".equals(tag)) {
            return new AdapterItemSearchCategoryTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_search_category_title_layout is invalid. Received: ", tag));
        }
        case  87:{
          if ("layout/adapter_item_select_style_0".equals(tag)) {
            return new AdapterItemSelectStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_select_style is invalid. Received: ", tag));
        }
        case  88:{
          if ("layout/adapter_item_select_style_sd_model_0".equals(tag)) {
            return new AdapterItemSelectStyleSdModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_item_select_style_sd_model is invalid. Received: ", tag));
        }
        case  89:{
          if ("layout/adapter_subscribe_video_category_0".equals(tag)) {
            return new AdapterSubscribeVideoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_subscribe_video_category is invalid. Received: ", tag));
        }
        case  90:{
          if ("layout/adapter_video_competition_image_0".equals(tag)) {
            return new AdapterVideoCompetitionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_video_competition_image is invalid. Received: ", tag));
        }
        case  91:{
          if ("layout/adapter_video_competition_winner_0".equals(tag)) {
            return new AdapterVideoCompetitionWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_video_competition_winner is invalid. Received: ", tag));
        }
        // Code 92 gives (92-1)/50 = 1, so this stays in the top-level switch like every code up to
        // 100.
        case  92:{
          if ("layout/assistant_item_layout_0".equals(tag)) {
            return new AssistantItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for assistant_item_layout is invalid. Received: ", tag));
        }
        // Codes 93 and 95 are separate layouts, with 94 between them in alphabetical order, so
        // neighbouring codes do not mean related layouts.
        case  93:{
          if ("layout/chat_item_chat_content_left_0".equals(tag)) {
            return new ChatItemChatContentLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chat_item_chat_content_left is invalid. Received: ", tag));
        }
        case  94:{
          if ("layout/chat_item_chat_content_no_free_times_0".equals(tag)) {
            return new ChatItemChatContentNoFreeTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chat_item_chat_content_no_free_times is invalid. Received: ", tag));
        }
        case  95:{
          if ("layout/chat_item_chat_content_right_0".equals(tag)) {
            return new ChatItemChatContentRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chat_item_chat_content_right is invalid. Received: ", tag));
        }
        case  96:{
          if ("layout/chat_pay_item_layout_0".equals(tag)) {
            return new ChatPayItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chat_pay_item_layout is invalid. Received: ", tag));
        }
        // Code 97. As with every case, the view passed in becomes the root of the new binding, and
        // the component argument is forwarded untouched, whether or not it is null.
        case  97:{
          if ("layout/common_loading_layout_0".equals(tag)) {
            return new CommonLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for common_loading_layout is invalid. Received: ", tag));
        }
        case  98:{
          if ("layout/creation_image_item_layout_0".equals(tag)) {
            return new CreationImageItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for creation_image_item_layout is invalid. Received: ", tag));
        }
        case  99:{
          if ("layout/creator_detail_item_content_0".equals(tag)) {
            return new CreatorDetailItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_content is invalid. Received: ", tag));
        }
        // Code 100 gives (100-1)/50 = 1, so it is the highest code handled before the helpers.
        // Adding a case for code 101 here would have no effect, because block 2 is diverted
        // earlier.
        case  100:{
          if ("layout/creator_detail_item_custom_edit_0".equals(tag)) {
            return new CreatorDetailItemCustomEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_custom_edit is invalid. Received: ", tag));
        }
        // Code 201 falls in block 4, since (201-1)/50 = 4. Only blocks 2 and 3 are routed away, so
        // codes 201 and 202 live here after case 100 rather than in a third helper.
        case  201:{
          if ("layout/search_creator_item_0".equals(tag)) {
            return new SearchCreatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for search_creator_item is invalid. Received: ", tag));
        }
        // Code 202 gives (202-1)/50 = 4 in integer division, the same block as 201, which is why
        // it shares this switch.
        case  202:{
          if ("layout/text_hint_layout_0".equals(tag)) {
            return new TextHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for text_hint_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId. The 202 known codes either return
    // from a helper call above or return or throw inside this switch.
    return null;
  }

  /**
   * Handles codes 101 to 150 with the same tag test as the top-level switch. It does not check the
   * tag for null, because getDataBinder already did. A direct call with a null tag still reaches
   * the throw of its case, since equals(null) is false. A code outside 101 to 150 matches no case
   * and yields null.
   */
  public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 101, since (101-1)/50 = 2, is the first code this method receives from getDataBinder.
      case  101:{
        if ("layout/creator_detail_item_edit_0".equals(tag)) {
          return new CreatorDetailItemEditBindingImpl(component, view);
        }
        // The message names the layout of this case, not the layout the tag belongs to. A view
        // from another layout therefore reports this layout's name together with the foreign tag.
        throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_edit is invalid. Received: ", tag));
      }
      case  102:{
        if ("layout/creator_detail_item_number_edit_0".equals(tag)) {
          return new CreatorDetailItemNumberEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_number_edit is invalid. Received: ", tag));
      }
      case  103:{
        if ("layout/creator_detail_item_title_0".equals(tag)) {
          return new CreatorDetailItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_title is invalid. Received: ", tag));
      }
      case  104:{
        if ("layout/creator_detail_item_vip_batch_0".equals(tag)) {
          return new CreatorDetailItemVipBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_item_vip_batch is invalid. Received: ", tag));
      }
      // Code 105. The helper receives the tag already read by getDataBinder, so the value tested
      // is the one present when dispatch began.
      case  105:{
        if ("layout/creator_detail_second_tag_item_0".equals(tag)) {
          return new CreatorDetailSecondTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for creator_detail_second_tag_item is invalid. Received: ", tag));
      }
      case  106:{
        if ("layout/dialog_ad_obtain_free_times_use_up_0".equals(tag)) {
          return new DialogAdObtainFreeTimesUseUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ad_obtain_free_times_use_up is invalid. Received: ", tag));
      }
      case  107:{
        if ("layout/dialog_ad_reward_0".equals(tag)) {
          return new DialogAdRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ad_reward is invalid. Received: ", tag));
      }
      case  108:{
        if ("layout/dialog_ai_explain_0".equals(tag)) {
          return new DialogAiExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ai_explain is invalid. Received: ", tag));
      }
      case  109:{
        if ("layout/dialog_ai_paint_integral_pay_success_0".equals(tag)) {
          return new DialogAiPaintIntegralPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ai_paint_integral_pay_success is invalid. Received: ", tag));
      }
      // dialog_bypass (110) and dialog_bypass_non_vip (111) have overlapping names. The
      // whole-string equals keeps each tag bound to its own class.
      case  110:{
        if ("layout/dialog_bypass_0".equals(tag)) {
          return new DialogBypassBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_bypass is invalid. Received: ", tag));
      }
      case  111:{
        if ("layout/dialog_bypass_non_vip_0".equals(tag)) {
          return new DialogBypassNonVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_bypass_non_vip is invalid. Received: ", tag));
      }
      case  112:{
        if ("layout/dialog_clear_chat_layout_0".equals(tag)) {
          return new DialogClearChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_clear_chat_layout is invalid. Received: ", tag));
      }
      // Code 113 gives (113-1)/50 = 2, which confirms it belongs in this method and not in the
      // top-level switch.
      case  113:{
        if ("layout/dialog_clear_history_0".equals(tag)) {
          return new DialogClearHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_clear_history is invalid. Received: ", tag));
      }
      case  114:{
        if ("layout/dialog_common_hint_0".equals(tag)) {
          return new DialogCommonHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_common_hint is invalid. Received: ", tag));
      }
      // Codes 115 and 116 differ only in the last word of the name. Their tags differ in the same
      // place, so neither case accepts the other's view.
      case  115:{
        if ("layout/dialog_coupon_get_0".equals(tag)) {
          return new DialogCouponGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_coupon_get is invalid. Received: ", tag));
      }
      case  116:{
        if ("layout/dialog_coupon_use_0".equals(tag)) {
          return new DialogCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_coupon_use is invalid. Received: ", tag));
      }
      case  117:{
        if ("layout/dialog_create_info_0".equals(tag)) {
          return new DialogCreateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_create_info is invalid. Received: ", tag));
      }
      case  118:{
        if ("layout/dialog_del_user_0".equals(tag)) {
          return new DialogDelUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_del_user is invalid. Received: ", tag));
      }
      case  119:{
        if ("layout/dialog_disclaimer_0".equals(tag)) {
          return new DialogDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_disclaimer is invalid. Received: ", tag));
      }
      case  120:{
        if ("layout/dialog_dispensable_option_0".equals(tag)) {
          return new DialogDispensableOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_dispensable_option is invalid. Received: ", tag));
      }
      case  121:{
        if ("layout/dialog_edit_custorm_role_0".equals(tag)) {
          return new DialogEditCustormRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_edit_custorm_role is invalid. Received: ", tag));
      }
      case  122:{
        if ("layout/dialog_header_select_hint_0".equals(tag)) {
          return new DialogHeaderSelectHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_header_select_hint is invalid. Received: ", tag));
      }
      case  123:{
        if ("layout/dialog_invite_explain_0".equals(tag)) {
          return new DialogInviteExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_invite_explain is invalid. Received: ", tag));
      }
      case  124:{
        if ("layout/dialog_invite_share_0".equals(tag)) {
          return new DialogInviteShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_invite_share is invalid. Received: ", tag));
      }
      // dialog_item_role_edit (125) and dialog_role_edit (129) are separate layouts four codes
      // apart, and each has its own tag and binding class.
      case  125:{
        if ("layout/dialog_item_role_edit_0".equals(tag)) {
          return new DialogItemRoleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_item_role_edit is invalid. Received: ", tag));
      }
      case  126:{
        if ("layout/dialog_make_video_creator_0".equals(tag)) {
          return new DialogMakeVideoCreatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_make_video_creator is invalid. Received: ", tag));
      }
      case  127:{
        if ("layout/dialog_make_video_paint_0".equals(tag)) {
          return new DialogMakeVideoPaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_make_video_paint is invalid. Received: ", tag));
      }
      case  128:{
        if ("layout/dialog_retain_0".equals(tag)) {
          return new DialogRetainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_retain is invalid. Received: ", tag));
      }
      case  129:{
        if ("layout/dialog_role_edit_0".equals(tag)) {
          return new DialogRoleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_role_edit is invalid. Received: ", tag));
      }
      case  130:{
        if ("layout/dialog_subscribe_detainment_0".equals(tag)) {
          return new DialogSubscribeDetainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_subscribe_detainment is invalid. Received: ", tag));
      }
      case  131:{
        if ("layout/dialog_success_pay_layout_0".equals(tag)) {
          return new DialogSuccessPayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_success_pay_layout is invalid. Received: ", tag));
      }
      case  132:{
        if ("layout/dialog_user_agreement_0".equals(tag)) {
          return new DialogUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_user_agreement is invalid. Received: ", tag));
      }
      case  133:{
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_version_update is invalid. Received: ", tag));
      }
      case  134:{
        if ("layout/dialog_voice_actor_0".equals(tag)) {
          return new DialogVoiceActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_voice_actor is invalid. Received: ", tag));
      }
      // Code 135. Like every case in this method, it returns before the end of the switch on a
      // match and throws on a mismatch.
      case  135:{
        if ("layout/fk_video_layout_0".equals(tag)) {
          return new FkVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fk_video_layout is invalid. Received: ", tag));
      }
      case  136:{
        if ("layout/fragemnt_ai_album_0".equals(tag)) {
          return new FragemntAiAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragemnt_ai_album is invalid. Received: ", tag));
      }
      case  137:{
        if ("layout/fragemnt_ai_album_step_one_0".equals(tag)) {
          return new FragemntAiAlbumStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragemnt_ai_album_step_one is invalid. Received: ", tag));
      }
      case  138:{
        if ("layout/fragemnt_ai_album_step_two_0".equals(tag)) {
          return new FragemntAiAlbumStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragemnt_ai_album_step_two is invalid. Received: ", tag));
      }
      // Code 139 is a prefix of the names for 140 and 141. Full-tag comparison keeps
      // fragment_ai_paint from matching a view of either longer name.
      case  139:{
        if ("layout/fragment_ai_paint_0".equals(tag)) {
          return new FragmentAiPaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint is invalid. Received: ", tag));
      }
      case  140:{
        if ("layout/fragment_ai_paint_sd_model_0".equals(tag)) {
          return new FragmentAiPaintSdModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint_sd_model is invalid. Received: ", tag));
      }
      case  141:{
        if ("layout/fragment_ai_paint_sd_model_style_0".equals(tag)) {
          return new FragmentAiPaintSdModelStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint_sd_model_style is invalid. Received: ", tag));
      }
      case  142:{
        if ("layout/fragment_ai_paint_words_to_image_0".equals(tag)) {
          return new FragmentAiPaintWordsToImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint_words_to_image is invalid. Received: ", tag));
      }
      case  143:{
        if ("layout/fragment_ai_paint_works_square_0".equals(tag)) {
          return new FragmentAiPaintWorksSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint_works_square is invalid. Received: ", tag));
      }
      case  144:{
        if ("layout/fragment_ai_paint_works_tab_0".equals(tag)) {
          return new FragmentAiPaintWorksTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_paint_works_tab is invalid. Received: ", tag));
      }
      // Codes 145 to 149 all start with fragment_ai_video. The suffix inside the tag selects the
      // binding class.
      case  145:{
        if ("layout/fragment_ai_video_0".equals(tag)) {
          return new FragmentAiVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_video is invalid. Received: ", tag));
      }
      case  146:{
        if ("layout/fragment_ai_video_child_0".equals(tag)) {
          return new FragmentAiVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_video_child is invalid. Received: ", tag));
      }
      case  147:{
        if ("layout/fragment_ai_video_creator_0".equals(tag)) {
          return new FragmentAiVideoCreatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_video_creator is invalid. Received: ", tag));
      }
      case  148:{
        if ("layout/fragment_ai_video_square_0".equals(tag)) {
          return new FragmentAiVideoSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_video_square is invalid. Received: ", tag));
      }
      case  149:{
        if ("layout/fragment_ai_video_tab_square_0".equals(tag)) {
          return new FragmentAiVideoTabSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ai_video_tab_square is invalid. Received: ", tag));
      }
      // Code 150 gives 149/50 = 2, so it is the last case of this method. Code 151 goes to
      // bindLayouts151To200.
      case  150:{
        if ("layout/fragment_album_my_works_0".equals(tag)) {
          return new FragmentAlbumMyWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_album_my_works is invalid. Received: ", tag));
      }
    }
    // Only reached for a code outside 101 to 150. Through getDataBinder that cannot happen,
    // because block 2 is exactly this range.
    return null;
  }

  /**
   * Handles codes 151 to 200 in the same way as bindLayouts101To150. It does no null check of its
   * own on the tag and returns null for any code outside the range.
   */
  public final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 151 gives (151-1)/50 = 3, so it is the first code this method receives.
      case  151:{
        if ("layout/fragment_assistant_0".equals(tag)) {
          return new FragmentAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_assistant is invalid. Received: ", tag));
      }
      case  152:{
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_course is invalid. Received: ", tag));
      }
      case  153:{
        if ("layout/fragment_creator_0".equals(tag)) {
          return new FragmentCreatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_creator is invalid. Received: ", tag));
      }
      case  154:{
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history is invalid. Received: ", tag));
      }
      case  155:{
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_home is invalid. Received: ", tag));
      }
      case  156:{
        if ("layout/fragment_integral_statement_0".equals(tag)) {
          return new FragmentIntegralStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_integral_statement is invalid. Received: ", tag));
      }
      case  157:{
        if ("layout/fragment_my_ai_paint_works_0".equals(tag)) {
          return new FragmentMyAiPaintWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_my_ai_paint_works is invalid. Received: ", tag));
      }
      case  158:{
        if ("layout/fragment_news_creator_0".equals(tag)) {
          return new FragmentNewsCreatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_news_creator is invalid. Received: ", tag));
      }
      case  159:{
        if ("layout/fragment_personal_assistant_0".equals(tag)) {
          return new FragmentPersonalAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_personal_assistant is invalid. Received: ", tag));
      }
      case  160:{
        if ("layout/fragment_subscribe_video_category_0".equals(tag)) {
          return new FragmentSubscribeVideoCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_subscribe_video_category is invalid. Received: ", tag));
      }
      // Code 161. The result returns straight through getDataBinder, so the caller receives this
      // new binding unchanged.
      case  161:{
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_video is invalid. Received: ", tag));
      }
      // Code 162 is guide_frament_five, because codes follow alphabetical names. Five, four, one,
      // three and two come in that order as 162 to 166.
      case  162:{
        if ("layout/guide_frament_five_0".equals(tag)) {
          return new GuideFramentFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_five is invalid. Received: ", tag));
      }
      case  163:{
        if ("layout/guide_frament_four_0".equals(tag)) {
          return new GuideFramentFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_four is invalid. Received: ", tag));
      }
      case  164:{
        if ("layout/guide_frament_one_0".equals(tag)) {
          return new GuideFramentOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_one is invalid. Received: ", tag));
      }
      case  165:{
        if ("layout/guide_frament_three_0".equals(tag)) {
          return new GuideFramentThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_three is invalid. Received: ", tag));
      }
      case  166:{
        if ("layout/guide_frament_two_0".equals(tag)) {
          return new GuideFramentTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_two is invalid. Received: ", tag));
      }
      case  167:{
        if ("layout/guide_frament_video_0".equals(tag)) {
          return new GuideFramentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_video is invalid. Received: ", tag));
      }
      // Codes 167 and 168 share the prefix guide_frament_video, and only the full tag tells them
      // apart.
      case  168:{
        if ("layout/guide_frament_video_mjgs_0".equals(tag)) {
          return new GuideFramentVideoMjgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for guide_frament_video_mjgs is invalid. Received: ", tag));
      }
      case  169:{
        if ("layout/history_item_create_batch_0".equals(tag)) {
          return new HistoryItemCreateBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for history_item_create_batch is invalid. Received: ", tag));
      }
      case  170:{
        if ("layout/history_item_novel_layout_0".equals(tag)) {
          return new HistoryItemNovelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for history_item_novel_layout is invalid. Received: ", tag));
      }
      case  171:{
        if ("layout/history_record_item_0".equals(tag)) {
          return new HistoryRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for history_record_item is invalid. Received: ", tag));
      }
      // home_chat_adapter_header (172) and home_chat_adapter_header_item (173) differ only by a
      // trailing word, and each case accepts only its own tag.
      case  172:{
        if ("layout/home_chat_adapter_header_0".equals(tag)) {
          return new HomeChatAdapterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for home_chat_adapter_header is invalid. Received: ", tag));
      }
      case  173:{
        if ("layout/home_chat_adapter_header_item_0".equals(tag)) {
          return new HomeChatAdapterHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for home_chat_adapter_header_item is invalid. Received: ", tag));
      }
      case  174:{
        if ("layout/hot_list_item_0".equals(tag)) {
          return new HotListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for hot_list_item is invalid. Received: ", tag));
      }
      case  175:{
        if ("layout/image_item_layout_0".equals(tag)) {
          return new ImageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for image_item_layout is invalid. Received: ", tag));
      }
      // Codes 176 to 180 are five include_make_video layouts, each with its own case and binding
      // class.
      case  176:{
        if ("layout/include_make_video_completed_0".equals(tag)) {
          return new IncludeMakeVideoCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_make_video_completed is invalid. Received: ", tag));
      }
      case  177:{
        if ("layout/include_make_video_my_works_0".equals(tag)) {
          return new IncludeMakeVideoMyWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_make_video_my_works is invalid. Received: ", tag));
      }
      case  178:{
        if ("layout/include_make_video_ongoing_0".equals(tag)) {
          return new IncludeMakeVideoOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_make_video_ongoing is invalid. Received: ", tag));
      }
      case  179:{
        if ("layout/include_make_video_pic_style_0".equals(tag)) {
          return new IncludeMakeVideoPicStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_make_video_pic_style is invalid. Received: ", tag));
      }
      case  180:{
        if ("layout/include_make_video_subtitles_switch_0".equals(tag)) {
          return new IncludeMakeVideoSubtitlesSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_make_video_subtitles_switch is invalid. Received: ", tag));
      }
      case  181:{
        if ("layout/include_send_msg_edit_0".equals(tag)) {
          return new IncludeSendMsgEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for include_send_msg_edit is invalid. Received: ", tag));
      }
      case  182:{
        if ("layout/item_ai_paint_integral_center_pay_0".equals(tag)) {
          return new ItemAiPaintIntegralCenterPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_ai_paint_integral_center_pay is invalid. Received: ", tag));
      }
      case  183:{
        if ("layout/item_ai_paint_style_description_words_option_0".equals(tag)) {
          return new ItemAiPaintStyleDescriptionWordsOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_ai_paint_style_description_words_option is invalid. Received: ", tag));
      }
      case  184:{
        if ("layout/item_chat_img_0".equals(tag)) {
          return new ItemChatImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_chat_img is invalid. Received: ", tag));
      }
      case  185:{
        if ("layout/item_course_0".equals(tag)) {
          return new ItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_course is invalid. Received: ", tag));
      }
      case  186:{
        if ("layout/item_create_role_male_or_female_0".equals(tag)) {
          return new ItemCreateRoleMaleOrFemaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_create_role_male_or_female is invalid. Received: ", tag));
      }
      case  187:{
        if ("layout/item_create_role_voice_actor_option_0".equals(tag)) {
          return new ItemCreateRoleVoiceActorOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_create_role_voice_actor_option is invalid. Received: ", tag));
      }
      case  188:{
        if ("layout/item_del_chat_record_0".equals(tag)) {
          return new ItemDelChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_del_chat_record is invalid. Received: ", tag));
      }
      // item_dialog_vip_permission_option (189) and item_vip_permission_option (198) are distinct
      // layouts with distinct tags.
      case  189:{
        if ("layout/item_dialog_vip_permission_option_0".equals(tag)) {
          return new ItemDialogVipPermissionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_dialog_vip_permission_option is invalid. Received: ", tag));
      }
      case  190:{
        if ("layout/item_dispensable_option_0".equals(tag)) {
          return new ItemDispensableOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_dispensable_option is invalid. Received: ", tag));
      }
      case  191:{
        if ("layout/item_make_video_bgm_0".equals(tag)) {
          return new ItemMakeVideoBgmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_make_video_bgm is invalid. Received: ", tag));
      }
      case  192:{
        if ("layout/item_make_video_dpi_0".equals(tag)) {
          return new ItemMakeVideoDpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_make_video_dpi is invalid. Received: ", tag));
      }
      case  193:{
        if ("layout/item_make_video_dub_0".equals(tag)) {
          return new ItemMakeVideoDubBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_make_video_dub is invalid. Received: ", tag));
      }
      case  194:{
        if ("layout/item_make_video_pic_ratio_0".equals(tag)) {
          return new ItemMakeVideoPicRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_make_video_pic_ratio is invalid. Received: ", tag));
      }
      case  195:{
        if ("layout/item_make_video_pic_style_0".equals(tag)) {
          return new ItemMakeVideoPicStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_make_video_pic_style is invalid. Received: ", tag));
      }
      case  196:{
        if ("layout/item_subscribe_pay_model_0".equals(tag)) {
          return new ItemSubscribePayModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_subscribe_pay_model is invalid. Received: ", tag));
      }
      case  197:{
        if ("layout/item_user_discuss_0".equals(tag)) {
          return new ItemUserDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_user_discuss is invalid. Received: ", tag));
      }
      case  198:{
        if ("layout/item_vip_permission_option_0".equals(tag)) {
          return new ItemVipPermissionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_vip_permission_option is invalid. Received: ", tag));
      }
      // Code 199 gives 198/50 = 3, so it is still within this method's block.
      case  199:{
        if ("layout/loading_dialog_layout_0".equals(tag)) {
          return new LoadingDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for loading_dialog_layout is invalid. Received: ", tag));
      }
      // Code 200 gives 199/50 = 3, so it is the last case here. Codes 201 and 202 are handled in
      // getDataBinder's own switch.
      case  200:{
        if ("layout/mine_activity_back_door_0".equals(tag)) {
          return new MineActivityBackDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for mine_activity_back_door is invalid. Received: ", tag));
      }
    }
    // Only reached for a code outside 151 to 200. getDataBinder never passes one, since block 3 is
    // exactly this range.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. Null or empty input returns null at
   * once. For a listed layout it only checks that views[0] carries a tag and throws if not. It
   * never builds a binding, so every path that does not throw ends in null. Tags of views after
   * the first are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so views[0] below cannot throw for lack of an element.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view overload. An unlisted layoutId gives 0 and
    // skips the tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A later view without a tag causes no exception.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unlisted layouts and for listed ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check, turning a tag string such as layout/activity_main_0 into the
   * R.layout id stored in InnerLayoutIdLookup. Null and unknown tags both give 0, the same value
   * SparseIntArray returns for a missing key, so 0 never stands for a real layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag. Unboxing that null straight into an int would
    // throw NullPointerException, so the ternary maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for localId in InnerBrLookup. Ids 0 to 62 give a name. Any other id,
   * negative ones included, gives null from SparseArray.get, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, which fills its 63 entries once for the life
    // of the class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data binding library's base adapters mapper, then the mappers of com.garsafen.base and
   * com.garsafen.speech. A new instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, so the list is not regrown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsafen.base.DataBinderMapperImpl());
    result.add(new com.garsafen.speech.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from integer id to property name, read only by convertBrIdToString. Id 0 holds
   * _all and ids 1 to 62 follow the alphabetical order of the names, so inserting a name in that
   * order would renumber every later entry.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 63 equals the 63 puts below, covering ids 0 through 62 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Id 0 holds _all, so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountIntegral");
      sKeys.put(2, "aiPaintExpendIntegral");
      sKeys.put(3, "answer");
      sKeys.put(4, "bean");
      sKeys.put(5, "cancelBtnText");
      sKeys.put(6, "countDown");
      sKeys.put(7, "createBtnText");
      sKeys.put(8, "dayPriceDescription");
      sKeys.put(9, "description");
      sKeys.put(10, "discountPrice");
      sKeys.put(11, "faceVerifySuccess");
      sKeys.put(12, "hasPayIntegralPermission");
      sKeys.put(13, "headerPath");
      sKeys.put(14, "hint");
      sKeys.put(15, "hintText");
      sKeys.put(16, "imageUrl");
      sKeys.put(17, "index");
      sKeys.put(18, "isEditStatus");
      sKeys.put(19, "isSelect");
      // isSelect (19), isSelected (20) and selected (34) are three separate ids, and a lookup by
      // id never merges them.
      sKeys.put(20, "isSelected");
      sKeys.put(21, "isShowEdit");
      sKeys.put(22, "isShowMark");
      sKeys.put(23, "isShowSelectedClick");
      sKeys.put(24, "isVideo");
      sKeys.put(25, "isVip");
      sKeys.put(26, "maleSelected");
      sKeys.put(27, "name");
      sKeys.put(28, "num");
      sKeys.put(29, "orderSelectHint");
      sKeys.put(30, "originalPrice");
      sKeys.put(31, "path");
      sKeys.put(32, "payPrice");
      sKeys.put(33, "placeholder");
      sKeys.put(34, "selected");
      sKeys.put(35, "selectedAll");
      sKeys.put(36, "selectedNum");
      sKeys.put(37, "selectedPhoto");
      sKeys.put(38, "showCompleted");
      sKeys.put(39, "showCoupon");
      sKeys.put(40, "showEarnDesc");
      sKeys.put(41, "showIntegralEntrance");
      sKeys.put(42, "showMakeVideo");
      sKeys.put(43, "showMakeVideoFloat");
      sKeys.put(44, "showMakeVideoLayout");
      sKeys.put(45, "showOrderLayout");
      sKeys.put(46, "showSecondMakeVideo");
      sKeys.put(47, "showStyleDescriptionWords");
      sKeys.put(48, "showVideoIcon");
      sKeys.put(49, "spendText");
      sKeys.put(50, "suggestTxt");
      sKeys.put(51, "sureBtnText");
      sKeys.put(52, "time");
      sKeys.put(53, "timeInt");
      sKeys.put(54, "tips");
      sKeys.put(55, "title");
      sKeys.put(56, "titleName");
      sKeys.put(57, "userInfoBean");
      sKeys.put(58, "userNameStr");
      // viewModel (59) and vm (60) are distinct entries with their own ids.
      sKeys.put(59, "viewModel");
      sKeys.put(60, "vm");
      sKeys.put(61, "widthStr");
      // Id 62 is the highest. convertBrIdToString(63) or any larger id returns null.
      sKeys.put(62, "wxSelected");
    }
  }

  /**
   * Static table from tag string to R.layout id, read only by getLayoutId. Its 202 tags are the
   * same strings the binding cases test, so they must change together. If a tag is missing here,
   * getLayoutId returns 0 for it even though getDataBinder would accept a view carrying it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The constructor argument is an initial capacity, not a limit. HashMap rounds 202 up to a
     * table of 256.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(202);

    static {
      // Each putLayouts call carries four layout id and tag pairs in code order, here codes 1 to
      // 4. The first layout id comes before sKeys and its tag after it, and the other three follow
      // as id, tag. If a pair is not stored, getLayoutId returns 0 for that tag.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_about, sKeys, "layout/activity_about_0",
          com.garsafen.chat.R.layout.activity_account_login, "layout/activity_account_login_0",
          com.garsafen.chat.R.layout.activity_ai_album, "layout/activity_ai_album_0",
          com.garsafen.chat.R.layout.activity_ai_album_my_work_detail, "layout/activity_ai_album_my_work_detail_0");
      // Codes 5 to 8. The groups run in the same order as layoutCodes, so group k, counted from 0,
      // covers codes 4k+1 to 4k+4, here with k = 1.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_ai_album_my_works, sKeys, "layout/activity_ai_album_my_works_0",
          com.garsafen.chat.R.layout.activity_ai_album_my_works_status, "layout/activity_ai_album_my_works_status_0",
          com.garsafen.chat.R.layout.activity_ai_album_step_three, "layout/activity_ai_album_step_three_0",
          com.garsafen.chat.R.layout.activity_ai_album_temple_preview, "layout/activity_ai_album_temple_preview_0");
      // Codes 9 to 12, k = 2. Each tag is the resource name with layout/ in front and _0 after it,
      // matching the literals in cases 9 to 12.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_ai_paint_foue_in_one, sKeys, "layout/activity_ai_paint_foue_in_one_0",
          com.garsafen.chat.R.layout.activity_ai_paint_integral, "layout/activity_ai_paint_integral_0",
          com.garsafen.chat.R.layout.activity_ai_paint_integral_center, "layout/activity_ai_paint_integral_center_0",
          com.garsafen.chat.R.layout.activity_ai_paint_my_works, "layout/activity_ai_paint_my_works_0");
      // Codes 13 to 16, k = 3. These four tags are the ones cases 13 to 16 of getDataBinder
      // compare against.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_ai_paint_picture, sKeys, "layout/activity_ai_paint_picture_0",
          com.garsafen.chat.R.layout.activity_ai_paint_same, "layout/activity_ai_paint_same_0",
          com.garsafen.chat.R.layout.activity_ai_paint_same_image_result, "layout/activity_ai_paint_same_image_result_0",
          com.garsafen.chat.R.layout.activity_ai_paint_sd_model_single, "layout/activity_ai_paint_sd_model_single_0");
      // Codes 17 to 20, k = 4, all within block 0 of getDataBinder's dispatch.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_ai_paint_single_image, sKeys, "layout/activity_ai_paint_single_image_0",
          com.garsafen.chat.R.layout.activity_ai_video_make_same, "layout/activity_ai_video_make_same_0",
          com.garsafen.chat.R.layout.activity_bind_phone, "layout/activity_bind_phone_0",
          com.garsafen.chat.R.layout.activity_chat, "layout/activity_chat_0");
      // Codes 21 to 24, k = 5. Order within the call does not affect lookup, because the map is
      // keyed by tag.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_chat_main, sKeys, "layout/activity_chat_main_0",
          com.garsafen.chat.R.layout.activity_chat_subscribe, "layout/activity_chat_subscribe_0",
          com.garsafen.chat.R.layout.activity_collect, "layout/activity_collect_0",
          com.garsafen.chat.R.layout.activity_course, "layout/activity_course_0");
      // Codes 25 to 28, k = 6. If two pairs anywhere shared a tag, getLayoutId could return only
      // one id for it, because the map holds one value per key.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_course_text_to_video, sKeys, "layout/activity_course_text_to_video_0",
          com.garsafen.chat.R.layout.activity_create_role_new, "layout/activity_create_role_new_0",
          com.garsafen.chat.R.layout.activity_creator_detail, "layout/activity_creator_detail_0",
          com.garsafen.chat.R.layout.activity_creator_detail_video, "layout/activity_creator_detail_video_0");
      // Codes 29 to 32, k = 7.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_custom_role, sKeys, "layout/activity_custom_role_0",
          com.garsafen.chat.R.layout.activity_detail_result, "layout/activity_detail_result_0",
          com.garsafen.chat.R.layout.activity_detail_result_make_video, "layout/activity_detail_result_make_video_0",
          com.garsafen.chat.R.layout.activity_feedback, "layout/activity_feedback_0");
      // Codes 33 to 36, k = 8.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_guide, sKeys, "layout/activity_guide_0",
          com.garsafen.chat.R.layout.activity_history, "layout/activity_history_0",
          com.garsafen.chat.R.layout.activity_history_info, "layout/activity_history_info_0",
          com.garsafen.chat.R.layout.activity_image, "layout/activity_image_0");
      // Codes 37 to 40, k = 9.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_invite_friend, sKeys, "layout/activity_invite_friend_0",
          com.garsafen.chat.R.layout.activity_invite_friend_record, "layout/activity_invite_friend_record_0",
          com.garsafen.chat.R.layout.activity_invite_home, "layout/activity_invite_home_0",
          com.garsafen.chat.R.layout.activity_invite_withdraw, "layout/activity_invite_withdraw_0");
      // Codes 41 to 44, k = 10. This includes the tag of activity_main, code 43.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_invite_withdraw_record, sKeys, "layout/activity_invite_withdraw_record_0",
          com.garsafen.chat.R.layout.activity_made_video_list, "layout/activity_made_video_list_0",
          com.garsafen.chat.R.layout.activity_main, "layout/activity_main_0",
          com.garsafen.chat.R.layout.activity_make_video_ongoing, "layout/activity_make_video_ongoing_0");
      // Codes 45 to 48, k = 11.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_make_video_player, sKeys, "layout/activity_make_video_player_0",
          com.garsafen.chat.R.layout.activity_newbie_hot_video, "layout/activity_newbie_hot_video_0",
          com.garsafen.chat.R.layout.activity_newbie_video_player, "layout/activity_newbie_video_player_0",
          com.garsafen.chat.R.layout.activity_painting_image_preview, "layout/activity_painting_image_preview_0");
      // Codes 49 to 52, k = 12. This group straddles blocks 0 and 1 of getDataBinder, and the
      // grouping in fours here ignores that split.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_phone_login, sKeys, "layout/activity_phone_login_0",
          com.garsafen.chat.R.layout.activity_qr_code_new, "layout/activity_qr_code_new_0",
          com.garsafen.chat.R.layout.activity_search, "layout/activity_search_0",
          com.garsafen.chat.R.layout.activity_setting, "layout/activity_setting_0");
      // Codes 53 to 56, k = 13.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_splash, sKeys, "layout/activity_splash_0",
          com.garsafen.chat.R.layout.activity_user_info, "layout/activity_user_info_0",
          com.garsafen.chat.R.layout.activity_video_competition_apply, "layout/activity_video_competition_apply_0",
          com.garsafen.chat.R.layout.activity_video_competition_earn_experience, "layout/activity_video_competition_earn_experience_0");
      // Codes 57 to 60, k = 14.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.activity_video_competition_main, sKeys, "layout/activity_video_competition_main_0",
          com.garsafen.chat.R.layout.activity_web_view, "layout/activity_web_view_0",
          com.garsafen.chat.R.layout.ad_item_ai_works_square, "layout/ad_item_ai_works_square_0",
          com.garsafen.chat.R.layout.ad_item_ai_works_square_container, "layout/ad_item_ai_works_square_container_0");
      // Codes 61 to 64, k = 15. This takes in the first three of the image0 to image3 layouts,
      // with the fourth starting the next group.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.ad_item_creator_container, sKeys, "layout/ad_item_creator_container_0",
          com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image0, "layout/adapter_ai_paint_my_works_image0_0",
          com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image1, "layout/adapter_ai_paint_my_works_image1_0",
          com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image2, "layout/adapter_ai_paint_my_works_image2_0");
      // Codes 65 to 68, k = 16.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_ai_paint_my_works_image3, sKeys, "layout/adapter_ai_paint_my_works_image3_0",
          com.garsafen.chat.R.layout.adapter_feecback_image, "layout/adapter_feecback_image_0",
          com.garsafen.chat.R.layout.adapter_feecback_question_type, "layout/adapter_feecback_question_type_0",
          com.garsafen.chat.R.layout.adapter_invite_friend_record, "layout/adapter_invite_friend_record_0");
      // Codes 69 to 72, k = 17.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_invite_withdraw_record, sKeys, "layout/adapter_invite_withdraw_record_0",
          com.garsafen.chat.R.layout.adapter_item_ai_album_my_works, "layout/adapter_item_ai_album_my_works_0",
          com.garsafen.chat.R.layout.adapter_item_ai_album_my_works_complete, "layout/adapter_item_ai_album_my_works_complete_0",
          com.garsafen.chat.R.layout.adapter_item_ai_album_my_works_making, "layout/adapter_item_ai_album_my_works_making_0");
      // Codes 73 to 76, k = 18.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_item_ai_album_style, sKeys, "layout/adapter_item_ai_album_style_0",
          com.garsafen.chat.R.layout.adapter_item_ai_album_template_preview, "layout/adapter_item_ai_album_template_preview_0",
          com.garsafen.chat.R.layout.adapter_item_ai_album_upload_image, "layout/adapter_item_ai_album_upload_image_0",
          com.garsafen.chat.R.layout.adapter_item_ai_video_square, "layout/adapter_item_ai_video_square_0");
      // Codes 77 to 80, k = 19.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_item_ai_works_square, sKeys, "layout/adapter_item_ai_works_square_0",
          com.garsafen.chat.R.layout.adapter_item_creator_layout, "layout/adapter_item_creator_layout_0",
          com.garsafen.chat.R.layout.adapter_item_creator_video, "layout/adapter_item_creator_video_0",
          com.garsafen.chat.R.layout.adapter_item_custom_role_layout, "layout/adapter_item_custom_role_layout_0");
      // Codes 81 to 84, k = 20.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_item_integral_statement, sKeys, "layout/adapter_item_integral_statement_0",
          com.garsafen.chat.R.layout.adapter_item_make_video_creator, "layout/adapter_item_make_video_creator_0",
          com.garsafen.chat.R.layout.adapter_item_make_video_creator_fail, "layout/adapter_item_make_video_creator_fail_0",
          com.garsafen.chat.R.layout.adapter_item_make_video_creator_holder, "layout/adapter_item_make_video_creator_holder_0");
      // Codes 85 to 88, k = 21.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_item_make_video_paint_works, sKeys, "layout/adapter_item_make_video_paint_works_0",
          com.garsafen.chat.R.layout.adapter_item_search_category_title_layout, "layout/adapter_item_search_category_title_layout_0",
          com.garsafen.chat.R.layout.adapter_item_select_style, "layout/adapter_item_select_style_0",
          com.garsafen.chat.R.layout.adapter_item_select_style_sd_model, "layout/adapter_item_select_style_sd_model_0");
      // Codes 89 to 92, k = 22.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.adapter_subscribe_video_category, sKeys, "layout/adapter_subscribe_video_category_0",
          com.garsafen.chat.R.layout.adapter_video_competition_image, "layout/adapter_video_competition_image_0",
          com.garsafen.chat.R.layout.adapter_video_competition_winner, "layout/adapter_video_competition_winner_0",
          com.garsafen.chat.R.layout.assistant_item_layout, "layout/assistant_item_layout_0");
      // Codes 93 to 96, k = 23.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.chat_item_chat_content_left, sKeys, "layout/chat_item_chat_content_left_0",
          com.garsafen.chat.R.layout.chat_item_chat_content_no_free_times, "layout/chat_item_chat_content_no_free_times_0",
          com.garsafen.chat.R.layout.chat_item_chat_content_right, "layout/chat_item_chat_content_right_0",
          com.garsafen.chat.R.layout.chat_pay_item_layout, "layout/chat_pay_item_layout_0");
      // Codes 97 to 100, k = 24. These are the last tags whose cases sit in getDataBinder's own
      // switch before the helper ranges.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.common_loading_layout, sKeys, "layout/common_loading_layout_0",
          com.garsafen.chat.R.layout.creation_image_item_layout, "layout/creation_image_item_layout_0",
          com.garsafen.chat.R.layout.creator_detail_item_content, "layout/creator_detail_item_content_0",
          com.garsafen.chat.R.layout.creator_detail_item_custom_edit, "layout/creator_detail_item_custom_edit_0");
      // Codes 101 to 104, k = 25. These are the first tags whose cases are in bindLayouts101To150.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.creator_detail_item_edit, sKeys, "layout/creator_detail_item_edit_0",
          com.garsafen.chat.R.layout.creator_detail_item_number_edit, "layout/creator_detail_item_number_edit_0",
          com.garsafen.chat.R.layout.creator_detail_item_title, "layout/creator_detail_item_title_0",
          com.garsafen.chat.R.layout.creator_detail_item_vip_batch, "layout/creator_detail_item_vip_batch_0");
      // Codes 105 to 108, k = 26.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.creator_detail_second_tag_item, sKeys, "layout/creator_detail_second_tag_item_0",
          com.garsafen.chat.R.layout.dialog_ad_obtain_free_times_use_up, "layout/dialog_ad_obtain_free_times_use_up_0",
          com.garsafen.chat.R.layout.dialog_ad_reward, "layout/dialog_ad_reward_0",
          com.garsafen.chat.R.layout.dialog_ai_explain, "layout/dialog_ai_explain_0");
      // Codes 109 to 112, k = 27.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_ai_paint_integral_pay_success, sKeys, "layout/dialog_ai_paint_integral_pay_success_0",
          com.garsafen.chat.R.layout.dialog_bypass, "layout/dialog_bypass_0",
          com.garsafen.chat.R.layout.dialog_bypass_non_vip, "layout/dialog_bypass_non_vip_0",
          com.garsafen.chat.R.layout.dialog_clear_chat_layout, "layout/dialog_clear_chat_layout_0");
      // Codes 113 to 116, k = 28.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_clear_history, sKeys, "layout/dialog_clear_history_0",
          com.garsafen.chat.R.layout.dialog_common_hint, "layout/dialog_common_hint_0",
          com.garsafen.chat.R.layout.dialog_coupon_get, "layout/dialog_coupon_get_0",
          com.garsafen.chat.R.layout.dialog_coupon_use, "layout/dialog_coupon_use_0");
      // Codes 117 to 120, k = 29.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_create_info, sKeys, "layout/dialog_create_info_0",
          com.garsafen.chat.R.layout.dialog_del_user, "layout/dialog_del_user_0",
          com.garsafen.chat.R.layout.dialog_disclaimer, "layout/dialog_disclaimer_0",
          com.garsafen.chat.R.layout.dialog_dispensable_option, "layout/dialog_dispensable_option_0");
      // Codes 121 to 124, k = 30.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_edit_custorm_role, sKeys, "layout/dialog_edit_custorm_role_0",
          com.garsafen.chat.R.layout.dialog_header_select_hint, "layout/dialog_header_select_hint_0",
          com.garsafen.chat.R.layout.dialog_invite_explain, "layout/dialog_invite_explain_0",
          com.garsafen.chat.R.layout.dialog_invite_share, "layout/dialog_invite_share_0");
      // Codes 125 to 128, k = 31.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_item_role_edit, sKeys, "layout/dialog_item_role_edit_0",
          com.garsafen.chat.R.layout.dialog_make_video_creator, "layout/dialog_make_video_creator_0",
          com.garsafen.chat.R.layout.dialog_make_video_paint, "layout/dialog_make_video_paint_0",
          com.garsafen.chat.R.layout.dialog_retain, "layout/dialog_retain_0");
      // Codes 129 to 132, k = 32.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_role_edit, sKeys, "layout/dialog_role_edit_0",
          com.garsafen.chat.R.layout.dialog_subscribe_detainment, "layout/dialog_subscribe_detainment_0",
          com.garsafen.chat.R.layout.dialog_success_pay_layout, "layout/dialog_success_pay_layout_0",
          com.garsafen.chat.R.layout.dialog_user_agreement, "layout/dialog_user_agreement_0");
      // Codes 133 to 136, k = 33.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.dialog_version_update, sKeys, "layout/dialog_version_update_0",
          com.garsafen.chat.R.layout.dialog_voice_actor, "layout/dialog_voice_actor_0",
          com.garsafen.chat.R.layout.fk_video_layout, "layout/fk_video_layout_0",
          com.garsafen.chat.R.layout.fragemnt_ai_album, "layout/fragemnt_ai_album_0");
      // Codes 137 to 140, k = 34.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragemnt_ai_album_step_one, sKeys, "layout/fragemnt_ai_album_step_one_0",
          com.garsafen.chat.R.layout.fragemnt_ai_album_step_two, "layout/fragemnt_ai_album_step_two_0",
          com.garsafen.chat.R.layout.fragment_ai_paint, "layout/fragment_ai_paint_0",
          com.garsafen.chat.R.layout.fragment_ai_paint_sd_model, "layout/fragment_ai_paint_sd_model_0");
      // Codes 141 to 144, k = 35.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_ai_paint_sd_model_style, sKeys, "layout/fragment_ai_paint_sd_model_style_0",
          com.garsafen.chat.R.layout.fragment_ai_paint_words_to_image, "layout/fragment_ai_paint_words_to_image_0",
          com.garsafen.chat.R.layout.fragment_ai_paint_works_square, "layout/fragment_ai_paint_works_square_0",
          com.garsafen.chat.R.layout.fragment_ai_paint_works_tab, "layout/fragment_ai_paint_works_tab_0");
      // Codes 145 to 148, k = 36.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_ai_video, sKeys, "layout/fragment_ai_video_0",
          com.garsafen.chat.R.layout.fragment_ai_video_child, "layout/fragment_ai_video_child_0",
          com.garsafen.chat.R.layout.fragment_ai_video_creator, "layout/fragment_ai_video_creator_0",
          com.garsafen.chat.R.layout.fragment_ai_video_square, "layout/fragment_ai_video_square_0");
      // Codes 149 to 152, k = 37. This group straddles the two helpers: 149 and 150 are handled by
      // bindLayouts101To150, and 151 and 152 by bindLayouts151To200.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_ai_video_tab_square, sKeys, "layout/fragment_ai_video_tab_square_0",
          com.garsafen.chat.R.layout.fragment_album_my_works, "layout/fragment_album_my_works_0",
          com.garsafen.chat.R.layout.fragment_assistant, "layout/fragment_assistant_0",
          com.garsafen.chat.R.layout.fragment_course, "layout/fragment_course_0");
      // Codes 153 to 156, k = 38.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_creator, sKeys, "layout/fragment_creator_0",
          com.garsafen.chat.R.layout.fragment_history, "layout/fragment_history_0",
          com.garsafen.chat.R.layout.fragment_home, "layout/fragment_home_0",
          com.garsafen.chat.R.layout.fragment_integral_statement, "layout/fragment_integral_statement_0");
      // Codes 157 to 160, k = 39.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_my_ai_paint_works, sKeys, "layout/fragment_my_ai_paint_works_0",
          com.garsafen.chat.R.layout.fragment_news_creator, "layout/fragment_news_creator_0",
          com.garsafen.chat.R.layout.fragment_personal_assistant, "layout/fragment_personal_assistant_0",
          com.garsafen.chat.R.layout.fragment_subscribe_video_category, "layout/fragment_subscribe_video_category_0");
      // Codes 161 to 164, k = 40.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.fragment_video, sKeys, "layout/fragment_video_0",
          com.garsafen.chat.R.layout.guide_frament_five, "layout/guide_frament_five_0",
          com.garsafen.chat.R.layout.guide_frament_four, "layout/guide_frament_four_0",
          com.garsafen.chat.R.layout.guide_frament_one, "layout/guide_frament_one_0");
      // Codes 165 to 168, k = 41.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.guide_frament_three, sKeys, "layout/guide_frament_three_0",
          com.garsafen.chat.R.layout.guide_frament_two, "layout/guide_frament_two_0",
          com.garsafen.chat.R.layout.guide_frament_video, "layout/guide_frament_video_0",
          com.garsafen.chat.R.layout.guide_frament_video_mjgs, "layout/guide_frament_video_mjgs_0");
      // Codes 169 to 172, k = 42.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.history_item_create_batch, sKeys, "layout/history_item_create_batch_0",
          com.garsafen.chat.R.layout.history_item_novel_layout, "layout/history_item_novel_layout_0",
          com.garsafen.chat.R.layout.history_record_item, "layout/history_record_item_0",
          com.garsafen.chat.R.layout.home_chat_adapter_header, "layout/home_chat_adapter_header_0");
      // Codes 173 to 176, k = 43.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.home_chat_adapter_header_item, sKeys, "layout/home_chat_adapter_header_item_0",
          com.garsafen.chat.R.layout.hot_list_item, "layout/hot_list_item_0",
          com.garsafen.chat.R.layout.image_item_layout, "layout/image_item_layout_0",
          com.garsafen.chat.R.layout.include_make_video_completed, "layout/include_make_video_completed_0");
      // Codes 177 to 180, k = 44.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.include_make_video_my_works, sKeys, "layout/include_make_video_my_works_0",
          com.garsafen.chat.R.layout.include_make_video_ongoing, "layout/include_make_video_ongoing_0",
          com.garsafen.chat.R.layout.include_make_video_pic_style, "layout/include_make_video_pic_style_0",
          com.garsafen.chat.R.layout.include_make_video_subtitles_switch, "layout/include_make_video_subtitles_switch_0");
      // Codes 181 to 184, k = 45.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.include_send_msg_edit, sKeys, "layout/include_send_msg_edit_0",
          com.garsafen.chat.R.layout.item_ai_paint_integral_center_pay, "layout/item_ai_paint_integral_center_pay_0",
          com.garsafen.chat.R.layout.item_ai_paint_style_description_words_option, "layout/item_ai_paint_style_description_words_option_0",
          com.garsafen.chat.R.layout.item_chat_img, "layout/item_chat_img_0");
      // Codes 185 to 188, k = 46.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.item_course, sKeys, "layout/item_course_0",
          com.garsafen.chat.R.layout.item_create_role_male_or_female, "layout/item_create_role_male_or_female_0",
          com.garsafen.chat.R.layout.item_create_role_voice_actor_option, "layout/item_create_role_voice_actor_option_0",
          com.garsafen.chat.R.layout.item_del_chat_record, "layout/item_del_chat_record_0");
      // Codes 189 to 192, k = 47.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.item_dialog_vip_permission_option, sKeys, "layout/item_dialog_vip_permission_option_0",
          com.garsafen.chat.R.layout.item_dispensable_option, "layout/item_dispensable_option_0",
          com.garsafen.chat.R.layout.item_make_video_bgm, "layout/item_make_video_bgm_0",
          com.garsafen.chat.R.layout.item_make_video_dpi, "layout/item_make_video_dpi_0");
      // Codes 193 to 196, k = 48.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.item_make_video_dub, sKeys, "layout/item_make_video_dub_0",
          com.garsafen.chat.R.layout.item_make_video_pic_ratio, "layout/item_make_video_pic_ratio_0",
          com.garsafen.chat.R.layout.item_make_video_pic_style, "layout/item_make_video_pic_style_0",
          com.garsafen.chat.R.layout.item_subscribe_pay_model, "layout/item_subscribe_pay_model_0");
      // Codes 197 to 200, k = 49, the last full group. The fifty calls carry 200 pairs.
      LayoutTagMap.putLayouts(com.garsafen.chat.R.layout.item_user_discuss, sKeys, "layout/item_user_discuss_0",
          com.garsafen.chat.R.layout.item_vip_permission_option, "layout/item_vip_permission_option_0",
          com.garsafen.chat.R.layout.loading_dialog_layout, "layout/loading_dialog_layout_0",
          com.garsafen.chat.R.layout.mine_activity_back_door, "layout/mine_activity_back_door_0");
      // Codes 201 and 202 are left over after fifty groups of four, so they are put directly, with
      // the tag as key and the R.layout id as value, which is what getLayoutId reads.
      sKeys.put("layout/search_creator_item_0", com.garsafen.chat.R.layout.search_creator_item);
      // This brings the table to the 202 tags that match the 202 codes in layoutCodes.
      sKeys.put("layout/text_hint_layout_0", com.garsafen.chat.R.layout.text_hint_layout);
    }
  }
}
