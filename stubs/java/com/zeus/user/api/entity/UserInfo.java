// Stand-in for the sign-in SDK's signed-in user (nothing reads its members).
package com.zeus.user.api.entity;

public class UserInfo {
}
