package model;

public class AlbumInfo {
}
