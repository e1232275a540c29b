/*
 * Turns a modes-list tap into an infrared send: either the row's raw IrCommand, or, for fan rows
 * when full-state commands exist, a full-state command built from the stored fan speed and mode.
 */
package com.ralrabex.acremotecontroller.activities;

import android.view.View;
import android.view.HapticFeedbackConstants;

import model.IrCommand;

import java.util.List;

import app.util.RecyclerClickHelper;

/**
 * Handles taps in the modes list. It reaches RemoteActivity through loadTask.activity.
 */
public final class RemoteItemClickListener implements RecyclerClickHelper.OnItemClickListener {
    public final RemoteActivity.LoadCommandsTask loadTask;

    @Override
    public final void onItemClick(int position, View v) {
        if (this.loadTask.activity.vibrationEnabled){
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when system haptic feedback is
            // turned off.
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        List items = this.loadTask.activity.modesAdapter.items;
        Object item = items.get(position);
        IrCommand command = (IrCommand) item;
        // With no full-state commands loaded, every row, fan rows included, is sent as its raw
        // frequency and pattern.
        if (loadTask.activity.fullStateCommands.size() == 0) {
            loadTask.activity.sendIr(command.frequency, command.pattern);
        } else {
            // Any name containing FAN lands here. A name that matches none of the four, such as
            // FAN_X, keeps the previous fanSpeed but still resends the full state.
            if (command.name.contains("FAN")) {
                if (command.name.equals("FAN_AUTO")) {
                    this.loadTask.activity.fanSpeed = "A";
                } else if (command.name.equals("FAN_LOW")) {
                    loadTask.activity.fanSpeed = "1";
                } else if (command.name.equals("FAN_MED")) {
                    loadTask.activity.fanSpeed = "2";
                } else if (command.name.equals("FAN_HIGH")) {
                    loadTask.activity.fanSpeed = "3";
                }
                loadTask.activity.sendFullStateCommand(loadTask.activity.fanSpeed, loadTask.activity.acMode);
            } else {
                loadTask.activity.sendIr(command.frequency, command.pattern);
            }
        }
    }



    public RemoteItemClickListener(RemoteActivity.LoadCommandsTask task) {
        this.loadTask = task;
    }

}
