/*
 * Runnable that delivers one MaterialInfo to a MaterialCallback when run, on whatever thread
 * executes it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.MaterialCallback;

public final class MaterialTask implements Runnable {

    public final int taskType;

    public final MaterialCallback callback;

    public final MaterialInfo material;

    public MaterialTask(MaterialCallback callback, MaterialInfo materialInfo, int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.material = materialInfo;
    }

    @Override
    public void run() {
        // Every taskType value, including unlisted ones, ends in the same onMaterialLoaded call
        // with the stored material.
        switch (taskType) {
            case 0:
                callback.onMaterialLoaded(material);
                break;
            case 1:
                callback.onMaterialLoaded(material);
                break;
            default:
                callback.onMaterialLoaded(material);
                break;
        }
    }
}
