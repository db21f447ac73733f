/*
 * Collects a name, a contact and up to six photos, then uploads each compressed photo in turn and
 * sends the returned URLs with the text fields in one JSON post. The shared uploadList holds
 * picked images (uploadType 1) and, when room remains, a final add-slot entry (uploadType 0).
 * Tapping the slot opens the picker, and takeSuccess puts the new photo before the slot, or into
 * the slot once the list is full. On submit the form is checked and loading is shown; then
 * uploadFileList waits for each upload's result before calling commitFeedback.
 */
package com.garsafen.chat.ui.videocompetition

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.dp2px
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityVideoCompetitionApplyBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.WrapTakePhotoActivity
import com.garsafen.chat.view.SpaceItemDecoration
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.devio.takephoto.model.TResult
import org.json.JSONArray
import unnamed.launchActivity
import java.io.File

class VideoCompetitionApplyActivity :WrapTakePhotoActivity<ActivityVideoCompetitionApplyBinding, BaseViewModel<*>>() {
    companion object{
        fun start(context: Context?){
            context?.launchActivity<VideoCompetitionApplyActivity>()
        }
    }
    /**
     * Shared with uploadAdapter, so each change here is followed by a notify call; the code keeps
     * the add-slot, when present, as the last entry.
     */
    val uploadList = arrayListOf<VideoCompetitionUploadBean>()
    val uploadAdapter by lazy {
        VideoCompetitionUploadAdapter(uploadList)
    }
    /**
     * Counts entries including the add-slot: five photos plus the slot make six, so the sixth pick
     * fills the slot and leaves six photos with no slot.
     */
    private var maxUploadCount=6
    /**
     * Never reassigned in this class, so commitFeedback always sends its initial value.
     */
    private var category:String=""

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_video_competition_apply
    }

    override fun initView() {
        mDataBinding.run {
            titleBar.setTitleBarBackgroundColor("#00151822")
            titleBar.setTitleTextColor(R.color.theme_font_color)
            titleBar.setTitle("填写报名信息")
            titleBar.titleView.typeface= Typeface.DEFAULT_BOLD

            recycleViewUpload.adapter=uploadAdapter
            recycleViewUpload.addItemDecoration(SpaceItemDecoration(4.dp2px(),4,4.dp2px()))
        }

        // Starts the list with only the add-slot, the single target for picking a first photo.
        val bean=VideoCompetitionUploadBean()
        bean.uploadType=0
        uploadList.add(bean)
        uploadAdapter.notifyDataSetChanged()

        uploadAdapter.setOnItemChildClickListener{_, view, position ->
            when(view.id){
                R.id.iv_del->{
                    uploadList.removeAt(position)
                    // Deleting from a full list of six photos leaves five, so a new slot is
                    // appended; if the last entry is already the slot, nothing is added.
                    if(uploadList.size<maxUploadCount){
                        val bean=uploadList[uploadList.size-1]
                        if(bean.uploadType==0){

                        }else{
                            val bean=VideoCompetitionUploadBean()
                            bean.uploadType=0
                            uploadList.add(bean)
                        }
                    }
                    uploadAdapter.notifyDataSetChanged()
                }
            }
        }

        // Only the add-slot reacts to a tap; tapping a picked photo does nothing.
        uploadAdapter.setOnItemClickListener{_, _, position ->
            when(val bean=uploadList[position]){
                is VideoCompetitionUploadBean->{
                    if(bean.uploadType==0){
                        pickPersonImages()
                    }else{

                    }
                }
            }
        }

        mDataBinding.tvBtn.setOnClickListener {
            if(mDataBinding.etName.text.toString()==""){
                toast("请输入姓名")
                return@setOnClickListener
            }
            if(mDataBinding.etContact.text.toString()==""){
                toast("请输入 微信/手机号码")
                return@setOnClickListener
            }

            // Takes only entries of type 1 with a non-empty path, which skips the add-slot.
            val listOne = arrayListOf<String>()
            if (uploadList.size > 0) {
                for (i in 0 until uploadList.size) {
                    if (uploadList[i].uploadType == 1 && !TextUtils.isEmpty(uploadList[i].imagePath)) {
                        listOne.add(uploadList[i].imagePath!!)
                    }
                }
            }
            if(listOne.size==0){
                toast("请至少一张结果照片")
                return@setOnClickListener
            }

            // The dialog is dismissed in uploadFileList when there is no network or an upload
            // fails.
            LoadingShow()

            uploadFileList(listOne)
        }

    }
    /**
     * Uses only the first image of the result and ignores a blank path.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.run {
            if(!images.isNullOrEmpty()){
                val originalPath=images[0].originalPath
                if(!originalPath.isNullOrBlank()){
                    // A full list means the last entry is the slot, so the photo replaces it in
                    // place rather than growing the list past six.
                    if(uploadList.size==maxUploadCount){
                        val bean=uploadAdapter.getItem(uploadList.size-1)
                        bean.imagePath=originalPath
                        bean.uploadType=1
                        uploadAdapter.notifyItemChanged(uploadList.size-1)
                    }else{
                        val bean=VideoCompetitionUploadBean()
                        bean.imagePath=originalPath
                        bean.uploadType=1
                        // Inserting at size-1 puts the photo just before the slot, keeping the
                        // slot last.
                        uploadList.add(uploadList.size-1,bean)
                        uploadAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFileList(list:ArrayList<String>){
        // With no network no job runs, so the dialog shown by the click handler must be dismissed
        // here.
        if (!checkNetwork()){
            LoadingDismiss()
            return
        }
        // One launched job, registered through addJob, uploads the photos one after another, so
        // their URLs come back in the same order as the paths.
        addJob(
            launch() {
                val uploadResultBeanList = arrayListOf<String>()
                for (i in list.indices) {
                    val uploadFile = Compressor.compress(this@VideoCompetitionApplyActivity, File(list[i]))
                    val url = BaseConst.UPLOAD_FILE_URL
                    val headerMap = mapOf<String, String>().let {
                        it.plus(Pair("phone-no", getimei()))
                    }
                    // A fresh LiveData for each file, so each wait sees only that file's result.
                    val uploadFileListener = UploadFileListener(MutableLiveData())
                    upload(url, uploadFile, uploadFileListener,headerMap)
                    val resultBean = uploadFileListener.liveData.awaitFirst()
                    // A missing URL stops the loop: the remaining photos are skipped, a toast is
                    // shown and the screen closes on the main thread.
                    if(resultBean.imageUrl!=null){
                        uploadResultBeanList.add(resultBean.imageUrl!!)
                    }else{
                        LoadingDismiss()
                        toast("提交失败，请稍候再试")
                        withContext(Dispatchers.Main){
                            finish()
                        }
                        break
                    }
                }
                // Equal sizes mean every photo returned a URL. With three photos where the second
                // fails, there is one URL against three paths, so nothing is submitted.
                if(uploadResultBeanList.size==list.size){
                    commitFeedback(uploadResultBeanList,loadingDialog())
                }
            })
    }

    /**
     * 提交反馈
     */
    fun commitFeedback(list: ArrayList<String>?,loading:DialogLoading?) {
        // The name goes in question, the contact text in both order_no and contact, and the URLs
        // in img_urls, all on top of the common parameters; the dialog and this activity go to the
        // callback.
        WZHttp.post("https://api.service.example/app/v1/feedback/submit")
            .upJson(JsonUtils.getCommonParamJSONObject().apply {
                put("category",category)
                put("question",mDataBinding.etName.text.toString())
                put("order_no",mDataBinding.etContact.text.toString())
                val jsonArray = JSONArray()
                // A null list leaves img_urls as an empty array.
                list?.forEach {
                    jsonArray.put(it)
                }
                put("img_urls",jsonArray)
                put("contact",mDataBinding.etContact.text.toString())
            }.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(FeedbackServerCallback(
                FeedbackCallback(loading,this)
            ))
    }
}
