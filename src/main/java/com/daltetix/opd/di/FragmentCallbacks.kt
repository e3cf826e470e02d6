package com.daltetix.opd.di

/**
 * Marks a fragment that AppInjector injects when it is created.
 */
interface FragmentCallbacks
