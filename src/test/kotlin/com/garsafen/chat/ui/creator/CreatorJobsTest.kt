/*
 * Runs the writing features end to end on Robolectric screens: template forms and their results,
 * turning a video script into a video, my articles (read, edit, delete), search with its history,
 * and the membership gates on batch and over-limit creation. Data is seeded and read back through
 * CreatorRoutes, VideoRoutes and PayRoutes for a fresh user id per test. Screens are chained with
 * next, which takes the intent a tap started and builds that activity from it, so extras carry
 * across. Async loads are waited on with ScreenTestSupport.await. Repeat taps on one button first
 * call later, so the anti-shake guard does not swallow them.
 */
package com.garsafen.chat.ui.creator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.CreateInfoDialog
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.SearchActivity
import com.garsafen.chat.ui.history.HistoryActivity
import com.garsafen.chat.ui.history.HistoryFragment
import com.garsafen.chat.ui.history.HistoryInfoActivity
import com.garsafen.chat.ui.history.VideoHistoryInfoActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.CreatorDetailResultMakeVideoActivity
import com.garsafen.chat.ui.video.MadeVideoListActivity
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.CreatorRoutes
import standin.PayRoutes
import standin.VideoRoutes
import java.time.Duration

/**
 * Writing from templates, my articles and search, run through their
 * screens against the stand-in server, with the checks and gates they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class CreatorJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // A nanoTime suffix gives each test its own user, so articles, videos, payments and
        // free-use counts from other tests never show up. The cached userBean is cleared so the
        // user is loaded afresh.
        JsonUtils.userId = "creator-" + System.nanoTime()
        GlobalConfig.getInstance.userBean = null
        ScreenTestSupport.loadConfig()
    }

    private fun <T : FragmentActivity> next(from: FragmentActivity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue. Calling next twice therefore
        // checks the second activity started, not the same one again.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The activity is built from the captured intent, so its extras reach the new screen as
        // they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The row of the list whose text view shows the text. */
    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> texts(row).any { it.text.toString() == text || it.hint?.toString() == text } }

    /**
     * Collects TextViews depth first through nested ViewGroups. An EditText is a TextView, so
     * input fields are included.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Past the anti-shake time of a button tapped before. */
    private fun later() {
        // The sleep advances the wall clock and idleFor advances the paused main looper, each by
        // 1100 ms, just over a second. A following tap then counts as new whichever clock the
        // guard reads.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /** The form of the template of the main screen's writing tab (创作) with this title. */
    private fun writingForm(title: String): CreatorDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 2 of the tab layout is the writing tab. Its CreatorFragment hosts child pages, and
        // only a resumed page with loaded templates has rows to tap.
        main.mDataBinding.tabLayout.getChildAt(2).performClick()
        lateinit var child: CreatorChildFragment
        // The await assigns child only when it finds a page. That is why the lateinit is set
        // before row reads it.
        ScreenTestSupport.await {
            val creator = main.supportFragmentManager.fragments.filterIsInstance<CreatorFragment>().first()
            creator.childFragmentManager.fragments.filterIsInstance<CreatorChildFragment>()
                .firstOrNull { it.isResumed && it.mAdapter.data.isNotEmpty() }?.also { child = it } != null
        }
        row(child.mDataBinding.recyclerView, title).performClick()
        return next(main, CreatorDetailActivity::class.java)
    }

    @Test
    fun aTemplateOfTheWritingTabIsFilledInAndWritten() {
        val form = writingForm("小红书种草文案")
        // The form's fields arrive asynchronously in mCreatorList, and the rows only exist after
        // that.
        ScreenTestSupport.await { form.mCreatorList.isNotEmpty() }
        // With required fields empty, the tap shows CreateInfoDialog naming the missing fields and
        // does not generate. Idling the looper lets the dialog's fragment transaction commit so
        // findFragmentByTag finds it.
        form.mDataBinding.tvCreateBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = form.supportFragmentManager.findFragmentByTag("CreateInfoDialog") as CreateInfoDialog
        assertEquals("您还未输入 产品名称、卖点 信息哦，请输入后点击生成", dialog.mDataBinding!!.dialogDes.text.toString())
        dialog.mDataBinding!!.tvSure.performClick()

        // Fills the product-name input by its placeholder and taps the selling-point option. later
        // is needed because tvCreateBtn was tapped just before.
        row(form.mDataBinding.rv, "请输入产品名称").findViewById<EditText>(R.id.edit_text_tv).setText("保温杯")
        row(form.mDataBinding.rv, "性价比高").performClick()
        later()
        form.mDataBinding.tvCreateBtn.performClick()

        val result = next(form, CreatorDetailResultActivity::class.java)
        ScreenTestSupport.await { !result.isGenerating }
        val article = result.mDataBinding.etContent.text.toString()
        // The article starts with the template title, then one line per field as
        // "关于<label>：<value>。". For this form that gives 产品名称 = 保温杯 and 卖点 = 性价比高.
        assertTrue(article, article.startsWith("小红书种草文案\n关于产品名称：保温杯。\n关于卖点：性价比高。"))
        // The word count is the article's character count, so it is built from article.length.
        assertEquals("共${article.length}字", result.mDataBinding.wordsTv.text.toString())

        result.mDataBinding.tvCopy.performClick()
        val clipboard = result.getSystemService(ClipboardManager::class.java)
        // The check is endsWith, so any text put before the article in the clip is allowed.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith(article))

        result.mDataBinding.tvEdit.performClick()
        result.mDataBinding.etContent.setText("")
        // An empty save is refused with a toast. The retry needs later, since llSubmit was just
        // tapped.
        result.mDataBinding.llSubmit.performClick()
        assertEquals("您的文章无内容，请输入内容后保存修改。", ShadowToast.getTextOfLatestToast())
        later()
        result.mDataBinding.etContent.setText("改好的文章")
        result.mDataBinding.llSubmit.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // "改好的文章" has 5 characters, so the count reads 共5字. The edit button returns to 编辑 after
        // the save.
        assertEquals("共5字", result.mDataBinding.wordsTv.text.toString())
        assertEquals("编辑", result.mDataBinding.tvEdit.text.toString())

        later()
        // Regenerating with the same inputs gives back the first article word for word.
        result.mDataBinding.repeatBtn.performClick()
        ScreenTestSupport.await { !result.isGenerating }
        assertEquals(article, result.mDataBinding.etContent.text.toString())
    }

    @Test
    fun aVideoScriptIsWrittenThenMadeIntoAVideo() {
        // The make-video right is granted on the server and then fetched, so the app's user
        // carries it before the form opens.
        VideoRoutes.grantMakeVideo(JsonUtils.userId)
        ScreenTestSupport.fetchUser()
        val form = writingForm("短视频脚本")
        ScreenTestSupport.await { form.mCreatorList.isNotEmpty() }
        // Only the theme is filled in. The 30秒 line in the article shows the duration field keeps
        // a preset value.
        row(form.mDataBinding.rv, "请输入视频主题").findViewById<EditText>(R.id.edit_text_tv).setText("保温杯")
        form.mDataBinding.tvCreateBtn.performClick()

        // This template's result opens CreatorDetailResultMakeVideoActivity, not
        // CreatorDetailResultActivity.
        val script = next(form, CreatorDetailResultMakeVideoActivity::class.java)
        assertEquals("短视频脚本", script.mDataBinding.titleBar.titleView.text.toString())
        ScreenTestSupport.await { !script.isGenerating }
        val article = script.mDataBinding.etContent.text.toString()
        assertTrue(article, article.startsWith("短视频脚本\n关于视频主题：保温杯。\n关于时长：30秒。"))
        script.mDataBinding.clMakeVideo.performClick()
        // The dialog is added asynchronously after the tap, so the test waits for its tag before
        // pressing its button.
        ScreenTestSupport.await { script.supportFragmentManager.findFragmentByTag("MakeVideoCreatorDialog") != null }
        (script.supportFragmentManager.findFragmentByTag("MakeVideoCreatorDialog") as MakeVideoCreatorDialog)
            .mDataBinding!!.flBtn.performClick()
        ScreenTestSupport.await { shadowOf(script).peekNextStartedActivity() != null }
        assertEquals(MadeVideoListActivity::class.java.name, shadowOf(script).nextStartedActivity.component!!.className)
        // single asserts that exactly one video was made. Its description is the voice name, a
        // space, then the script.
        val made = VideoRoutes.videos(JsonUtils.userId).single()
        assertEquals(103, made.getInt("template_id"))
        assertEquals("温柔女声 $article", made.getString("description"))
    }

    @Test
    fun myArticlesAreReadEditedAndDeleted() {
        val user = JsonUtils.userId
        // Two image articles and one video article. The image page is expected to show exactly 2.
        CreatorRoutes.addArticle(user, "工作周报", "本周完成了接口联调。", "image", 0)
        CreatorRoutes.addArticle(user, "生日祝福", "祝你生日快乐。", "image", 0)
        CreatorRoutes.addArticle(user, "产品口播", "这款保温杯很好用。", "video", 0)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        lateinit var page: HistoryFragment
        ScreenTestSupport.await {
            // historyPages[0] is the image page. It is stored in page for use after the await.
            history.historyPages[0].let { page = it; it.isResumed && it.dataList().size == 2 }
        }
        row(page.mDataBinding.imageGridView, "本周完成了接口联调。").performClick()

        // The request is peeked before next consumes it, because receiveResult below needs the
        // original intent.
        val opened = shadowOf(history).peekNextStartedActivityForResult()
        val info = next(history, HistoryInfoActivity::class.java)
        assertEquals("本周完成了接口联调。", info.mDataBinding.etContent.text.toString())
        // The first tvEdit tap switches to editing and shows 保存. The second tap saves to the
        // server.
        info.mDataBinding.tvEdit.performClick()
        assertEquals("保存", info.mDataBinding.tvEdit.text.toString())
        info.mDataBinding.etContent.setText("本周完成了接口联调和测试。")
        info.mDataBinding.tvEdit.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "编辑成功" }
        assertEquals("本周完成了接口联调和测试。", CreatorRoutes.articles(user).first { it.optString("title") == "工作周报" }.optString("content"))
        // Back in the list, the edited article shows.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(history).receiveResult(opened.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        ScreenTestSupport.await { page.mDataBinding.imageGridView.let { list -> texts(list).any { it.text.toString() == "本周完成了接口联调和测试。" } } }

        // The title bar button turns on delete mode, labelled 取消, with a checkbox on each row.
        history.mDataBinding.titleBar.submitButtonText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("取消", history.mDataBinding.titleBar.submitButtonText.text.toString())
        // Only the checked row is deleted. The page keeps 工作周报, and the server keeps the video
        // article as well.
        row(page.mDataBinding.imageGridView, "祝你生日快乐。").findViewById<CheckBox>(R.id.cb_select).performClick()
        page.mDataBinding.tvBtnDel.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(listOf("工作周报"), page.dataList().map { it.title })
        assertEquals(listOf("产品口播", "工作周报"), CreatorRoutes.articles(user).map { it.optString("title") })
    }

    @Test
    fun aVideoScriptOfMyArticlesGoesOnToMakeTheVideoAndIsEdited() {
        CreatorRoutes.addArticle(JsonUtils.userId, "产品口播", "这款保温杯很好用。", "video", 0)
        // key_category "video" opens the history screen on its second page, historyPages[1].
        val history = Robolectric.buildActivity(HistoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java).putExtra("key_category", "video")).setup().get()
        val page = history.historyPages[1]
        ScreenTestSupport.await { page.isResumed && page.dataList().isNotEmpty() }
        row(page.mDataBinding.imageGridView, "这款保温杯很好用。").performClick()

        val opened = shadowOf(history).peekNextStartedActivityForResult()
        val info = next(history, VideoHistoryInfoActivity::class.java)
        assertEquals("这款保温杯很好用。", info.mDataBinding.etContent.text.toString())
        // From a saved script, make-video goes straight to MakeVideoOngoingActivity without the
        // voice dialog.
        info.mDataBinding.clMakeVideo.performClick()
        assertEquals(MakeVideoOngoingActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)

        info.mDataBinding.tvEdit.performClick()
        info.mDataBinding.etContent.setText("这款保温杯能保温一整天。")
        info.mDataBinding.tvEdit.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "编辑成功" }
        // Back in the list, the edited script shows.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(history).receiveResult(opened.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        ScreenTestSupport.await { texts(page.mDataBinding.imageGridView).any { it.text.toString() == "这款保温杯能保温一整天。" } }
    }

    /** The titles of the list's rows (an assistant row shows its name). */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .map { (it.findViewById<TextView>(R.id.tv_title) ?: it.findViewById(R.id.tv_name)).text.toString() }

    @Test
    fun searchFindsTemplatesAndAssistantsAndKeepsTheWords() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = search.mDataBinding
        // Before any search, the hot words list shows in server order.
        assertEquals(listOf("写一首诗", "周报", "数字人"), shown(binding.hotRv))
        // Tapping a hot word searches it. "数字人" matches assistants only, so the template section
        // stays hidden.
        row(binding.hotRv, "数字人").performClick()
        ScreenTestSupport.await { binding.resultLayout.visibility == View.VISIBLE }
        assertEquals(listOf("数字人", "历史老师"), shown(binding.assistantRv))
        assertEquals(View.GONE, binding.creatorView.visibility)

        binding.etSearch.setText("的")
        // The Enter key in etSearch runs the search, just as tvSearch does.
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ScreenTestSupport.await { binding.creatorView.visibility == View.VISIBLE }
        assertEquals(listOf("短视频脚本", "生日祝福"), shown(binding.creatorRv))
        assertEquals(listOf("自定义角色", "贴心男友", "数字人", "AI小助手", "历史老师"), shown(binding.assistantRv))

        row(binding.assistantRv, "历史老师").findViewById<View>(R.id.chat_btn).performClick()
        val chat = shadowOf(search).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat is opened with the assistant's type, 102 for this one.
        assertEquals(102, chat.getIntExtra("type", 0))

        // Clearing the text brings back the history, newest first: 的, then the earlier 数字人.
        binding.etSearch.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.historyView.visibility)
        assertEquals(listOf("的", "数字人"), shown(binding.historyRv))
    }

    /**
     * Opens a form directly with a CategoryBean passed as "creations", skipping the main screen,
     * and waits for its fields to load.
     */
    private fun form(id: Int, title: String): CreatorDetailActivity {
        val template = CategoryBean().apply { this.id = id; this.title = title; classify = "image" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CreatorDetailActivity::class.java)
        val form = Robolectric.buildActivity(CreatorDetailActivity::class.java, intent.putExtra("creations", template)).setup().get()
        ScreenTestSupport.await { form.mCreatorList.isNotEmpty() }
        return form
    }

    private fun assertSubscribeOpened(from: Activity) {
        val subscribe = shadowOf(from).nextStartedActivity
        assertEquals(ChatSubscribeActivity::class.java.name, subscribe.component!!.className)
        // The subscribe page must be told it was opened from creation, through the FROM_TYPE_ENUM
        // extra.
        assertEquals(SubscribeEntryEnum.CREATION, subscribe.getSerializableExtra(ChatSubscribeActivity.FROM_TYPE_ENUM))
    }

    @Test
    fun batchCreationIsForMembersAndLandsInMyArticles() {
        val form = form(104, "生日祝福")
        row(form.mDataBinding.rv, "朋友").performClick()
        // ivAddProductNum raises the article count from 1 to 2, which makes it a batch. A
        // non-member is sent to subscribe instead.
        form.mDataBinding.ivAddProductNum.performClick()
        form.mDataBinding.tvCreateBtn.performClick()
        assertSubscribeOpened(form)

        // After payment and fetchUser, the same tap (after later) submits the batch. A toast
        // states the count of 2 and HistoryActivity opens.
        PayRoutes.completePayment(JsonUtils.userId, 1, "月卡会员", "2027-01-14")
        ScreenTestSupport.fetchUser()
        later()
        form.mDataBinding.tvCreateBtn.performClick()
        ScreenTestSupport.await { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals("已提交批量创作，共2篇，可在我的文章中查看", ShadowToast.getTextOfLatestToast())
        val history = next(form, HistoryActivity::class.java)
        ScreenTestSupport.await { history.historyPages[0].dataList().isNotEmpty() }
        // row throws if the batch entry is missing, so this line is the assertion.
        row(history.historyPages[0].mDataBinding.imageGridView, "批量创作，共2篇")
    }

    @Test
    fun pastTheFreeArticlesTheResultAsksForMembershipAndHasNothingToEdit() {
        // Uses up the user's free creations, so generation ends by asking for membership.
        CreatorRoutes.useFreeCreations(JsonUtils.userId)
        val intent = Intent(RuntimeEnvironment.getApplication(), CreatorDetailResultActivity::class.java)
            .putExtra(CreatorDetailResultActivity.PARAM_TITLE, "生日祝福").putExtra(CreatorDetailResultActivity.PARAM_WORDS, "")
            .putExtra(CreatorDetailResultActivity.PARAM_CONTENT, "祝福对象：朋友；").putExtra(CreatorDetailResultActivity.PARAM_ID, 104)
        // Only create has run, and generation is already under way. An edit tap then gets the "in
        // progress" toast.
        val controller = Robolectric.buildActivity(CreatorDetailResultActivity::class.java, intent).create()
        val result = controller.get()
        result.mDataBinding.tvEdit.performClick()
        assertEquals("内容生成中...", ShadowToast.getTextOfLatestToast())
        // Once generation finishes with no article, the subscribe page opens. Editing is then
        // refused because there is nothing to edit.
        controller.start().resume().visible()
        ScreenTestSupport.await { !result.isGenerating }
        assertSubscribeOpened(result)
        later()
        result.mDataBinding.tvEdit.performClick()
        assertEquals("暂无内容，不可编辑", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myArticlesSayWhatCannotBeDone() {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Waits for the first load of the empty list to finish. The delete button then reports
        // there is nothing to delete.
        ScreenTestSupport.await { history.historyPages[0].isResumed && !history.historyPages[0].mDataBinding.refreshLayout.isRefreshing }
        history.mDataBinding.titleBar.submitButtonText.performClick()
        assertEquals("您没有要删除的文章，快去生成吧！", ShadowToast.getTextOfLatestToast())

        CreatorRoutes.addArticle(JsonUtils.userId, "工作周报", "本周完成了接口联调。", "image", 0)
        val page = history.historyPages[0]
        // Reloads by hand: mark the list as refreshing, reset the paging to the first page, then
        // load, so the newly added article appears.
        page.mDataBinding.refreshLayout.isRefreshing = true
        page.pageInfo.reset()
        page.loadHistory()
        ScreenTestSupport.await { page.dataList().isNotEmpty() }
        later()
        history.mDataBinding.titleBar.submitButtonText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting with nothing checked only shows a toast. The server still holds 1 article.
        page.mDataBinding.tvBtnDel.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "请选择需要删除的文章" }
        assertEquals(1, CreatorRoutes.articles(JsonUtils.userId).size)

        // Without an article in its intent, HistoryInfoActivity shows an error toast and finishes
        // itself.
        val info = Robolectric.buildActivity(HistoryInfoActivity::class.java).setup().get()
        assertEquals("数据出错啦！", ShadowToast.getTextOfLatestToast())
        assertTrue(info.isFinishing)
    }

    @Test
    fun searchHistoryKeepsTheTenNewestWordsOnceEach() {
        // Seeds the saved history with 10 words, 词1 to 词10, as a JSON list under
        // key_search_history.
        MMKVUtil.setInformation("key_search_history", GsonUtil.toJson((1..10).map { "词$it" }))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = search.mDataBinding
        // An empty search is refused with a toast. The later below lets the next tvSearch tap
        // through.
        binding.tvSearch.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        later()
        binding.etSearch.setText("没有这个模板")
        binding.tvSearch.performClick()
        ScreenTestSupport.await { binding.rlEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.creatorView.visibility)
        assertEquals(View.GONE, binding.assistantView.visibility)

        binding.etSearch.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        // The new word goes first and the list stays at 10, so the oldest, 词10, is dropped.
        assertEquals(listOf("没有这个模板") + (1..9).map { "词$it" }, shown(binding.historyRv))
        row(binding.historyRv, "词5").performClick()
        binding.etSearch.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping 词5 searches it again and moves it to the front. It is not added twice, and the
        // others keep their order.
        assertEquals(listOf("词5", "没有这个模板", "词1", "词2", "词3", "词4", "词6", "词7", "词8", "词9"), shown(binding.historyRv))
    }
}
