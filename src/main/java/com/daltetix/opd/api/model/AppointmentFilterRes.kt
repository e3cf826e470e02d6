package com.daltetix.opd.api.model

/**
 * One page of appointments (links, count, results), the same shape as every other paginated
 * response.
 */
typealias AppointmentFilterRes = PaginateBaseResponse<List<Appointments>>
