/*
 * Stand-in for the Firebase entry object of com.google.firebase:firebase-common-ktx, which no
 * registry here serves. The Kotlin extensions (Firebase.analytics) hang on it.
 */
package com.google.firebase.ktx

object Firebase
