package com.rentavia.games;

// Another screen of the game. texto only names its type in a field that nothing reads, so it is empty here.
public class imagenes {
}
