package com.mivitra.lib.library.anotation

import javax.inject.Scope

/**
 * Dagger scope of objects that live as long as one fragment's subcomponent.
 */
@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped
