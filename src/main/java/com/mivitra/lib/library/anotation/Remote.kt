package com.mivitra.lib.library.anotation

import javax.inject.Qualifier

/**
 * Qualifies the second HTTP client and the menu API built on it.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Remote
