/*
 * UI action, also a StartActivity, holding either a whole Issue or only its id.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

data class ShowIssueDetail(val issueEither: Either<Issue, Int>) : UIAction(), StartActivity {
    /**
     * An Issue fills the Either's left side.
     */
    constructor(issue: Issue): this(eitherLeft(issue))
    /**
     * A bare id fills the right side.
     */
    constructor(issueId: Int): this(eitherRight(issueId))
}
