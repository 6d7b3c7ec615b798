// Stand-in for the sign-in SDK's game recommendation parameters (only logged here).
package com.zeus.user.api.entity;

public class RecommendParams {
}
