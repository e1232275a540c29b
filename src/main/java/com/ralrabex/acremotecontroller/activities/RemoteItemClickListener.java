package com.ralrabex.acremotecontroller.activities;

import android.view.View;
import android.view.HapticFeedbackConstants;

import model.IrCommand;

import java.util.List;

import app.util.RecyclerClickHelper;

/**
 * Handles taps in the modes list. It reaches RemoteActivity through LoadCommandsTask.activity.
 */
public final class RemoteItemClickListener implements RecyclerClickHelper.OnItemClickListener {
    public final RemoteActivity.LoadCommandsTask activity;

    @Override
    public final void onItemClick(int position, View v) {
        if (this.activity.activity.vibration){
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        List items = this.activity.activity.modesAdapter.items;
        Object item = items.get(position);
        IrCommand command = (IrCommand) item;
        // With no extra commands, every item sends its own IR pattern. Otherwise a name containing
        // "FAN" sets fanSpeed ("A", "1", "2" or "3") and sends the saved command for fanSpeed and
        // acMode. An unrecognised FAN name resends the current speed.
        if (activity.activity.extraCommands.size() == 0) {
            activity.activity.sendIr(command.frequency, command.pattern);
        } else {
            if (command.name.contains("FAN")) {
                if (command.name.equals("FAN_AUTO")) {
                    this.activity.activity.fanSpeed = "A";
                } else if (command.name.equals("FAN_LOW")) {
                    activity.activity.fanSpeed = "1";
                } else if (command.name.equals("FAN_MED")) {
                    activity.activity.fanSpeed = "2";
                } else if (command.name.equals("FAN_HIGH")) {
                    activity.activity.fanSpeed = "3";
                }
                activity.activity.sendSavedCommand(activity.activity.fanSpeed, activity.activity.acMode);
            } else {
                activity.activity.sendIr(command.frequency, command.pattern);
            }
        }
    }



    public RemoteItemClickListener(RemoteActivity.LoadCommandsTask task) {
        this.activity = task;
    }

}
