// Stand-in for the sign-in SDK's listener: nothing in the project calls its members, so it has none.
package com.zeus.user.api;

public interface OnAccountRegisterListener {
}
