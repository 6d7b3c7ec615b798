/*
 * Reports event code 0 with the text "init finish" to the event manager.
 */
package com.zeus.core.component.task;

import com.zeus.core.ZeusEventManager;

/**
 * 初始化完成任务：上报初始化完成事件。
 */
public class InitFinishTask {

    public static void run() {
        ZeusEventManager.getInstance().onEvent(0, "init finish");
    }
}
