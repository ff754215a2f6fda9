package com.massivecraft.massivecore.command.editor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for MassiveCore's name of an entity in its in-game editor; nothing here reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EditorName
{
	String value();
}
