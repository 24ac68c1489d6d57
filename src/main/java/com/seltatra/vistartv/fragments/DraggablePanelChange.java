/*
 * Declares a nested callback that receives a VideoModel to reload data with.
 */
package com.seltatra.vistartv.fragments;

import com.seltatra.vistartv.models.VideoModel;

public interface DraggablePanelChange {

    interface ChangeDataDraggablePanel {

        void reloadDataListener(VideoModel videoModel);
    }

}
