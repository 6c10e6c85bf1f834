package com.obmenix.base.api.objects

/**
 * An outside system the issue is linked with; the detail screen only checks whether there are any.
 */
class RemoteIntegration
