package app.room2;

import android.text.TextUtils;

import com.ixririo.yyds.room.model.DialogTask;

import java.util.LinkedList;

/**
 * The room's queue of timed dialog tasks (seat applications that wait for the host's answer).
 * One task is shown at a time: the listener gets it, and the next one follows when the shown
 * one is finished.
 */
public class RoomSessionSettings {

    public interface DialogTaskListener {
        /** Show this task. */
        void onDialogTask(DialogTask task);

        /** The shown task with this call ID was withdrawn: close it. */
        void remove(String callID);
    }

    public final LinkedList<DialogTask> tasks = new LinkedList<>();
    public DialogTask current;
    public DialogTaskListener listener;

    public void init() {
        tasks.clear();
        current = null;
    }

    public void release() {
        init();
        listener = null;
    }

    public void setDialogListener(DialogTaskListener listener) {
        this.listener = listener;
        showNext();
    }

    public void addDialogTask(DialogTask task) {
        tasks.add(task);
        showNext();
    }

    /** Drops the task with this call ID; a shown one is closed through the listener. */
    public void removeDialogTask(String callID) {
        tasks.removeIf(task -> TextUtils.equals(task.getCallID(), callID));
        if (current != null && TextUtils.equals(current.getCallID(), callID)) {
            if (listener != null) {
                listener.remove(callID);
            } else {
                current = null;
            }
        }
    }

    /** The shown task is done: the next one is shown. */
    public void finishDialogTask() {
        current = null;
        showNext();
    }

    /** Drops the shown task and every waiting one. */
    public void cancelDialogTask() {
        init();
    }

    private void showNext() {
        if (current == null && listener != null && !tasks.isEmpty()) {
            current = tasks.poll();
            listener.onDialogTask(current);
        }
    }
}
