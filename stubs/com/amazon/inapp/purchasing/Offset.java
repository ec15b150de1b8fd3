// Stand-in for the Amazon Appstore SDK.
package com.amazon.inapp.purchasing;

public record Offset(String value){
	public String toString(){
		return value;
	}
}
