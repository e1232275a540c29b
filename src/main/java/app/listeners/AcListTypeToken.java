package app.listeners;

import java.util.ArrayList;

import app.model.AcItem;

// Type token capturing the generic list type of AC items.
public final class AcListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<AcItem>> {
}
