/*
 * Reacts to the system download-complete broadcast: it looks up the finished download by id in the
 * manager's DownloadManager, resolves the local file path and starts installing that file. It then
 * removes the task's path from pendingPaths and calls onAllTasksDone once both pendingPaths and
 * pendingTasks are empty.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.talratra.guang.DownloadTaskManager;
import com.talratra.guang.base.utils.device.AppUtils;

import java.io.File;

/**
 * 描述：下载完成广播接收器，下载完成后调起安装
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final DownloadTaskManager manager;

    public DownloadCompleteReceiver(DownloadTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = null;
            String result = null;
            try {
                cursor = manager.downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    // Above API 23 the local URI column is parsed and its path taken; older
                    // versions read the filename column directly.
                    if (Build.VERSION.SDK_INT > 23) {
                        String uriStr = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (uriStr != null) {
                            result = Uri.parse(uriStr).getPath();
                        }
                    } else {
                        result = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }
                }
            } catch (Exception e) {
                // Query errors are only printed and leave result null, so installation is skipped
                // but the pending-path bookkeeping below still runs.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (result != null) {
                File file = new File(result);
                AppUtils.gotoInstall(manager.context, file);
            }

            // 获取当前的任务id 对应的path
            String targetPath = manager.taskPaths.get(downloadId);
            manager.pendingPaths.remove(targetPath);
            if (manager.pendingPaths.isEmpty() && manager.pendingTasks.isEmpty()) {
                manager.onAllTasksDone();
            }
        }
    }
}
