// Stand-in for the Amazon Appstore SDK.
package com.amazon.inapp.purchasing;

public record Receipt(String getSku){}
