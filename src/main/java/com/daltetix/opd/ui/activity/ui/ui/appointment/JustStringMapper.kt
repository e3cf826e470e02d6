package com.daltetix.opd.ui.activity.ui.ui.appointment

/**
 * Hands the symptom string as is to f.a.a.b.i.b, with no changes.
 */
internal object JustStringMapper : f.a.a.d.f_2<String, f.a.a.b.i<String>> {
    override fun apply(symptom: String): f.a.a.b.i<String> {
        return f.a.a.b.i.b(symptom)
    }
}
