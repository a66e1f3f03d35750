package com.elranex.behavioral.analysis.sdk;

public final class R {
}
