package com.obmenix.base.api.objects

/**
 * Body of a vote, revoke, flag or status change. Callers only check that it arrived.
 */
class IssueActionResponse
