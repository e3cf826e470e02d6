package com.daltetix.opd.api.model

/**
 * The appointment nested in a consultation is the same object as an appointment in the lists.
 */
typealias Appointment = Appointments
