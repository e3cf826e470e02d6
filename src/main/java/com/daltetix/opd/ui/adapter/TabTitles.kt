/*
 * String resource ids for the three tab titles, which GalleryPagerAdapter indexes by page
 * position.
 */
package com.daltetix.opd.ui.adapter

import com.daltetix.opd.R

val tabTitleIds = arrayOf(R.string.basic_details, R.string.Education, R.string.schedule)
