// Stand-in for the Unity engine's player activity: the game engine is not part of this project.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty in this stub, unlike Unity's activity, which creates and shows the engine's player view in
 * onCreate.
 */
public class UnityPlayerActivity extends Activity {
}
