/*
 * Stand-in for InstanceIdResult of com.google.firebase:firebase-iid, which no registry here
 * serves: the result of FirebaseInstanceId.getInstanceId(), the instance token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
