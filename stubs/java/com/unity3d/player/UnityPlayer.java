// Stand-in for the Unity engine's player: messages to the game's C# side are printed and kept.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /**
     * Every message sent, as "GO.METHOD MESSAGE", oldest first, for tests to read.
     */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Prints one line "UnitySendMessage GO.METHOD MESSAGE" and keeps it in {@link #messages}.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + " " + message;
        System.out.println("UnitySendMessage " + line);
        messages.add(line);
    }
}
