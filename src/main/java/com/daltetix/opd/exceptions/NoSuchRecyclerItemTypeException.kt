/*
 * Unchecked exception with no message or cause, needing no declaration.
 */
package com.daltetix.opd.exceptions

class NoSuchRecyclerItemTypeException: RuntimeException()
