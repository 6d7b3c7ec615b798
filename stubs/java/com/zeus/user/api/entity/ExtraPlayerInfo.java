// Stand-in for the sign-in SDK's player info the game submits (only logged here).
package com.zeus.user.api.entity;

public class ExtraPlayerInfo {
}
