package com.obvanix.trailer.service;

import java.io.Serializable;

/**
 * An element of a MovieInfo list; nothing reads its fields. Serializable, as MovieInfo travels
 * in the "PostContentInfo" extra.
 */
public class GenreInfo implements Serializable {
}
