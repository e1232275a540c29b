package app.listeners;

import java.util.ArrayList;

import models.AcItem;

// Type token capturing the generic list type of AC items.
public final class AcListTypeToken extends g8.a_2<ArrayList<AcItem>> {
}
