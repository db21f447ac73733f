/*
 * Exercises the chat screens under Robolectric against the server routes in ChatRoutes,
 * AccountRoutes and PayRoutes. It covers the assistant's examples and typed questions, digital
 * humans, custom roles, favourites, the limits for users without free uses and the saved history.
 * setUp stores a fresh user id only in MMKV and clears the speech SDK's static set-up. tearDown
 * clears the global user and config beans, the LiveData executor delegate and the ad config, since
 * any test may change them. The private helpers at the end search the view tree: find returns the
 * first match, clickable climbs to a clickable ancestor and texts collects every TextView's text,
 * so tests act on rows by what they show rather than by position.
 */
package com.garsafen.chat.ui.chat

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.ChatApplication
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.sdk.AdHttp
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.bean.AdIdConfigBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.collect.CollectActivity
import com.garsafen.chat.ui.customrole.CreateRoleNewActivity
import com.garsafen.chat.ui.customrole.CustomRoleActivity
import com.garsafen.chat.ui.firgue.FirguePeopleFragment
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import org.devio.takephoto.app.TakePhotoImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountRoutes
import standin.ChatRoutes
import standin.PayRoutes
import java.io.File
import java.time.Duration

/**
 * The chats as the user has them: the AI assistant, the digital humans, the custom roles and
 * the favourites, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * The nanoTime suffix keeps each test's marks, uploads and triggers apart on the server.
     */
    private val userId = "chat-" + System.nanoTime()

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = null
        // The user id goes only into MMKV under key_mm_kv_user_id, with JsonUtils.userId cleared.
        MMKVUtil.setInformation("key_mm_kv_user_id", userId)
        // The speech SDK's set-up is shared: each test starts as a new process, without it.
        SpeechUtility::class.java.getDeclaredField("utility").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // These singletons outlive a test, so their values are reset here whether the test passed
        // or not.
        GlobalConfig.getInstance.userBean = null
        GlobalConfig.getInstance.configBean = null
        JsonUtils.userId = null
        ArchTaskExecutor.getInstance().setDelegate(null)
        // A fresh AdIdConfigBean undoes the config fetched by the free-uses test, which turns
        // figureVideoSwitch on.
        AdIdManager.setAdIdConfig(AdIdConfigBean())
    }

    /** A member: the server's membership reaches the app through the user info. */
    private fun becomeMember() {
        // The payment is recorded on the server; getUserInfo then brings the membership into the
        // app, and the await holds until checkIsVip sees it.
        PayRoutes.completePayment(userId, 1, "月卡会员", "2099-01-01")
        UserInfoManage.getUserInfo()
        ScreenTestSupport.await { GlobalConfig.getInstance.checkIsVip() }
    }

    @Test
    fun assistantAnswersAnExampleAndATypedQuestionWithFollowUps() {
        becomeMember()
        // The follow-ups come back before the answer, but a value posted on the main thread takes a
        // second turn of the looper, which a test's slow first layout can put behind the whole
        // answer: on the main thread a posted value is set at once here.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            private val main = Handler(Looper.getMainLooper())
            // Each disk task runs on a thread of its own.
            override fun executeOnDiskIO(runnable: Runnable) = Thread(runnable).start()
            override fun postToMainThread(runnable: Runnable) { if (isMainThread) runnable.run() else main.post(runnable) }
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the example question to show before looking it up.
        ScreenTestSupport.await { texts(list).any { it.endsWith("帮我写一段产品介绍") } }
        // The matched TextView may not take clicks itself, so clickable climbs to the first
        // ancestor that does.
        clickable(find(list) { it is TextView && it.text.endsWith("帮我写一段产品介绍") }!!).performClick()
        // mQuestionSend turns false once the answer is complete; "第1个问题" shows the server counted
        // it as the first question.
        ScreenTestSupport.await { !activity.mQuestionSend && texts(list).any { it.contains("第1个问题") } }
        // ChatRoutes.TRIGGERS records the questions the server received, the last being the
        // example just tapped.
        ScreenTestSupport.await { ChatRoutes.TRIGGERS.lastOrNull() == "帮我写一段产品介绍" }

        activity.findViewById<EditText>(R.id.et_msg).setText("天空为什么是蓝色")
        activity.findViewById<View>(R.id.fl_send).performClick()
        ScreenTestSupport.await { !activity.mQuestionSend && texts(list).contains("天空为什么是蓝色的详细解释") }
        // The server's answer repeats the question and counts it as the second of the
        // conversation.
        assertTrue(texts(list).contains("关于「天空为什么是蓝色」：这是本次对话的第2个问题，你问的是天空为什么是蓝色。"))

        // Spaces are no question: nothing is sent.
        val rows = activity.chatFunction.mDataList.size
        // Only spaces, so the send is refused with the toast and the row count is unchanged.
        activity.findViewById<EditText>(R.id.et_msg).setText("   ")
        activity.findViewById<View>(R.id.fl_send).performClick()
        assertEquals("问题不能为空", lastToast())
        assertEquals(rows, activity.chatFunction.mDataList.size)
    }

    @Test
    fun anExampleGivenWithItsAnswerEndsAsAnAnswerWithItsActions() {
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ScreenTestSupport.await { texts(list).any { it.endsWith("今天适合做什么运动") } }
        clickable(find(list) { it is TextView && it.text.endsWith("今天适合做什么运动") }!!).performClick()
        // Runs the next 700 ms of posts, after which the answer's bottom action bar is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        ScreenTestSupport.await { find(list) { it.id == R.id.layout_bottom && it.isShown } != null }
    }

    @Test
    fun digitalHumanTabOpensAChatThatAnswersInItsName() {
        becomeMember()
        val main = ScreenTestSupport.main("数字人")
        val people = main.supportFragmentManager.fragments.filterIsInstance<FirguePeopleFragment>().single().requireView()
        ScreenTestSupport.await { texts(people).contains("教育") }
        // Tapping a category loads the digital humans listed under it.
        clickable(find(people) { it is TextView && it.text == "教育" }!!).performClick()
        ScreenTestSupport.await { texts(people).contains("历史老师") }
        // The row is the cl_content view whose texts include the name; its chat button starts
        // ChatActivity.
        val row = find(people) { it.id == R.id.cl_content && texts(it).contains("历史老师") }!!
        row.findViewById<View>(R.id.chat_btn).performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(102, intent.getIntExtra("type", 0))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        ScreenTestSupport.await { !chat.mQuestionSend && texts(list).any { it.contains("想听哪段历史？」") } }
        chat.findViewById<EditText>(R.id.et_msg).setText("讲讲唐朝")
        // The first question is still being answered, so the second send is refused with
        // "正在回答，请稍后再试".
        chat.findViewById<View>(R.id.fl_send).performClick()
        chat.findViewById<EditText>(R.id.et_msg).setText("再讲讲宋朝")
        chat.findViewById<View>(R.id.fl_send).performClick()
        assertEquals("正在回答，请稍后再试", lastToast())
        // Opening the chat also starts a new conversation on the server, at the same time as the
        // opening question: which of them comes first is not the app's to say.
        ScreenTestSupport.await { !chat.mQuestionSend && texts(list).any { it.startsWith("我是历史老师。\n关于「讲讲唐朝」") } }
    }

    @Test
    fun aNewRoleOpensItsChatAndJoinsTheRoleList() {
        becomeMember()
        // The controller is kept so the roles screen can be paused and resumed after the new role
        // is made.
        val rolesScreen = Robolectric.buildActivity(CustomRoleActivity::class.java).setup()
        rolesScreen.get().findViewById<View>(R.id.create_role_btn).performClick()
        val create = Robolectric.buildActivity(CreateRoleNewActivity::class.java, shadowOf(rolesScreen.get()).nextStartedActivity)
            .setup().get()
        // The avatar's content is the user id, which lets the upload be found among
        // AccountRoutes.UPLOADS by its bytes.
        val avatar = File.createTempFile("avatar", ".png").apply { writeText(userId) }
        TakePhotoImpl.pick(avatar)
        create.findViewById<View>(R.id.iv_header).performClick()
        ScreenTestSupport.await {
            // Waits until the avatar has reached the server and the loading dialog has gone before
            // filling the form.
            AccountRoutes.UPLOADS.values.any { String(it) == userId } && create.supportFragmentManager.fragments.none { it is DialogLoading }
        }
        create.findViewById<EditText>(R.id.et_name).setText("小林")
        create.findViewById<View>(R.id.tv_female).performClick()
        create.findViewById<View>(R.id.in_he_is_yours).findViewById<EditText>(R.id.et_content).setText("朋友")
        create.findViewById<View>(R.id.in_to_you_call).findViewById<EditText>(R.id.et_content).setText("好久不见")
        create.findViewById<View>(R.id.create_role_btn).performClick()
        ScreenTestSupport.await { create.isFinishing }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // The new role's chat opens by asking its greeting, and the server answers in the role's
        // name.
        ScreenTestSupport.await { !chat.mQuestionSend && texts(list).contains("我是小林。\n关于「好久不见」：这是本次对话的第1个问题，你问的是好久不见。") }
        assertEquals("小林", chat.chatTitle)
        // headUrl maps to the bytes uploaded above, so the chat uses the uploaded avatar.
        assertEquals(userId, String(AccountRoutes.UPLOADS[chat.headUrl]!!))

        // Pausing and resuming the kept roles screen is what brings the new role and its relation
        // into its list.
        rolesScreen.pause().resume()
        ScreenTestSupport.await { texts(rolesScreen.get().findViewById(R.id.assistant_rv)).containsAll(listOf("小林", "朋友")) }
    }

    @Test
    fun aCollectedAnswerIsOnTheServerAndInTheFavourites() {
        // One cached row holding an answer, so ChatMainActivity shows it on start.
        MMKVUtil.setInformation("key_cache_home_chat", arrayListOf(ChatContentBean().apply {
            chatType = 1
            answer = "早睡早起身体好"
        }))
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ScreenTestSupport.await { texts(list).contains("早睡早起身体好") }
        list.findViewById<View>(R.id.tv_collect).performClick()
        ScreenTestSupport.await { lastToast() == "收藏成功" }
        // MARKS is keyed by user id; the saved marks must be exactly this one answer.
        ScreenTestSupport.await { ChatRoutes.MARKS[userId]?.map { it.getString("content") } == listOf("早睡早起身体好") }

        // The option menu's 收藏 entry starts CollectActivity, which loads the marks from the
        // server.
        activity.findViewById<View>(R.id.iv_option_view).performClick()
        ScreenTestSupport.await { texts(activity.findViewById(R.id.subjoin_recycle_view)).contains("收藏") }
        clickable(find(activity.findViewById(R.id.subjoin_recycle_view)) { it is TextView && it.text == "收藏" }!!).performClick()
        val collect = Robolectric.buildActivity(CollectActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        ScreenTestSupport.await { texts(collect.findViewById(R.id.recycler_view)).contains("早睡早起身体好") }
    }

    @Test
    fun withoutFreeUsesTheAssistantOffersMembershipOrAVideoInsteadOfAnswers() {
        // Fetching the ad config turns figureVideoSwitch on; the await holds until it is set.
        AdHttp.getAdIdConfig()
        ScreenTestSupport.await { AdIdManager.figureVideoSwitch }
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        activity.findViewById<EditText>(R.id.et_msg).setText("你好")
        activity.findViewById<View>(R.id.fl_send).performClick()
        // With no free uses the send adds the no-free-times hint row and starts
        // ChatSubscribeActivity instead of answering.
        ScreenTestSupport.await { texts(list).contains(activity.getString(R.string.str_chat_no_free_times_hint, activity.getString(R.string.app_name))) }
        assertEquals(ChatSubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The ad stand-ins have no video to give.
        list.findViewById<View>(R.id.fl_obtain_free_times).performClick()
        ScreenTestSupport.await { lastToast() == "视频加载失败" }

        // A picture is for members only.
        TakePhotoImpl.pick(File.createTempFile("photo", ".jpg"))
        // The photo was queued with TakePhotoImpl before 识图 is chosen from the option menu.
        activity.findViewById<View>(R.id.iv_option_view).performClick()
        ScreenTestSupport.await { texts(activity.findViewById(R.id.subjoin_recycle_view)).contains("识图") }
        clickable(find(activity.findViewById(R.id.subjoin_recycle_view)) { it is TextView && it.text == "识图" }!!).performClick()
        ScreenTestSupport.await { lastToast() == "您还不是会员，没有发送图片的权益 开通会员可以享受此权益" }

        // Back shows a RetainDialog in place of closing; giving up finishes the screen and clears
        // RetainDialog.isDialogShowing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ScreenTestSupport.await { activity.supportFragmentManager.fragments.any { it is RetainDialog } }
        assertFalse(activity.isFinishing)
        activity.supportFragmentManager.fragments.first { it is RetainDialog }.requireView()
            .findViewById<View>(R.id.tv_give_up).performClick()
        ScreenTestSupport.await { activity.isFinishing && !RetainDialog.isDialogShowing }
    }

    @Test
    fun theServerRefusesADigitalHumanWhenTheFreeUsesRanOut() {
        // The digital human is built by hand and passed in the intent, skipping the tab.
        val assistant = CategoryBean().apply {
            id = 302
            title = "历史老师"
            question = "想听哪段历史？"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("type", ChatActivity.FROM_TYPE_FIGURE_PEOPLE).putExtra("assistant", assistant)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The server refuses the opening question, so the chat starts ChatSubscribeActivity and
        // ends its list with a row of chatType 4.
        ScreenTestSupport.await { shadowOf(chat).peekNextStartedActivity() != null }
        assertEquals(ChatSubscribeActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
        assertEquals(4, chat.chatFunction.mDataList.last().chatType)

        // The send box is empty, so the tap is refused as an empty question.
        chat.findViewById<View>(R.id.fl_send).performClick()
        assertEquals("问题不能为空", lastToast())
    }

    @Test
    fun aLongPressDeletesARowFromTheListAndTheHistory() {
        // Two cached rows, a question and its answer, in that order.
        MMKVUtil.setInformation("key_cache_home_chat", arrayListOf(
            ChatContentBean().apply { chatType = 2; answer = "第一问" },
            ChatContentBean().apply { chatType = 1; answer = "第一答" }))
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ScreenTestSupport.await { texts(list).contains("第一问") }
        // Climbs from the question's text to the list's direct child, the row, and long-presses it
        // to open the popup with tv_del.
        generateSequence(find(list) { it is TextView && it.text == "第一问" }) { it.parent as? View }
            .first { it.parent === list }.performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_del).performClick()
        ScreenTestSupport.await { !texts(list).contains("第一问") }
        // The saved history is read back from MMKV: only the answer row is left.
        val stored: ArrayList<ChatContentBean> = MMKVUtil.getInformation("key_cache_home_chat", null)!!
        assertEquals(listOf("第一答"), stored.map { it.answer })
    }

    @Test
    fun onALaterStartWhatIsSaidGoesIntoTheSendBox() {
        // A start after the agreement: the application starts what the splash started on the first.
        MMKVUtil.setInformation("key_mm_kv_agree_deal", true)
        (RuntimeEnvironment.getApplication() as ChatApplication).onCreate()
        // The microphone control opens voiceToTextDialog, whose view takes the press and release.
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_input_control).performClick()
        ScreenTestSupport.await { activity.supportFragmentManager.findFragmentByTag("voiceToTextDialog")?.view != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("voiceToTextDialog")!!.requireView()
        // The recognizer is given the text before the press, and the release ends the listening.
        SpeechRecognizer.hear("明天会下雨吗")
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Idling between press and release lets the work started by the press run first.
        shadowOf(Looper.getMainLooper()).idle()
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10f, 10f, 0))
        ScreenTestSupport.await { activity.findViewById<EditText>(R.id.et_msg).text.toString() == "明天会下雨吗" }
    }

    @Test
    fun aRoleIsDeletedFromItsMenu() {
        // The role is saved through HomeModel before the screen opens, and the await holds until
        // the server answers.
        val made = HomeModel().saveCustomRole(CategoryBean().apply { title = "旧角色" })
        ScreenTestSupport.await { made.value != null }
        val roles = Robolectric.buildActivity(CustomRoleActivity::class.java).setup().get()
        val list = roles.findViewById<RecyclerView>(R.id.assistant_rv)
        ScreenTestSupport.await { texts(list).contains("旧角色") }
        // tv_edit opens the editDialog menu, and its 删除 entry deletes the role.
        list.findViewById<View>(R.id.tv_edit).performClick()
        val menu = roles.supportFragmentManager.findFragmentByTag("editDialog")!!.requireView()
        ScreenTestSupport.await { texts(menu).contains("删除") }
        clickable(find(menu) { it is TextView && it.text == "删除" }!!).performClick()
        ScreenTestSupport.await { !texts(list).contains("旧角色") }
        // A fresh HomeModel query checks that the server's role list is empty too.
        val left = HomeModel().getCustomRoleList()
        ScreenTestSupport.await { left.value != null }
        assertTrue(left.value!!.isEmpty())
    }

    @Test
    fun aRoleNeedsAName() {
        val create = Robolectric.buildActivity(CreateRoleNewActivity::class.java).setup().get()
        // With no name entered, the button only shows the name hint toast and the screen stays
        // open.
        create.findViewById<View>(R.id.create_role_btn).performClick()
        assertEquals(create.getString(R.string.create_role_hint_name), lastToast())
        assertFalse(create.isFinishing)
    }

    /**
     * Reads the text of the app's own toast layout from tv_content when it has one, otherwise
     * Robolectric's text of the latest toast; null when no toast was shown.
     */
    private fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.tv_content)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * Depth-first, parent before children; returns the first view the predicate accepts, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Climbs parents until one is clickable; some ancestor must be clickable, because the cast
     * fails once the parent is no longer a View.
     */
    private fun clickable(view: View): View = if (view.isClickable) view else clickable(view.parent as View)

    /**
     * Collects every TextView's text in depth-first order, including EditTexts, since they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
