package com.ralvalix.pegasus.data.model

/**
 * Bus event: the passenger's profile was edited, so screens showing it reload it.
 */
class PersonalInfo
